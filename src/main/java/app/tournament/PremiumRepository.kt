package app.tournament

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.api.DorroLioApi
import app.premium.PremiumGameParser
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

// Premium games catalog: cached games render instantly, then refresh; fetches are
// rate limited to one per minute unless forced.
class PremiumRepository(
    app: Context,
    private val api: DorroLioApi,
    private val shortcuts: ShortcutPublisher,
) {
    private val prefs = app.getSharedPreferences("premium", Context.MODE_PRIVATE)
    private val cacheFile = File(app.filesDir, "premium_cache.json")
    private val refreshLock = Mutex()
    private var lastFetchMillis = 0L

    /**
     * Cache read success means loaded, even with zero games; a missing or unreadable file starts
     * unloaded.
     */
    private val mutableState = MutableStateFlow(
        readCachedGames()?.let { PremiumState(games = it, loaded = true) } ?: PremiumState(loaded = false)
    )
    val state: StateFlow<PremiumState> = mutableState.asStateFlow()

    // Ids of the premium games already started, as stored in the prefs.
    private val mutableStarted = MutableStateFlow(
        prefs.getStringSet("started", null)?.toSet() ?: emptySet()
    )
    val started: StateFlow<Set<String>> = mutableStarted.asStateFlow()

    /** Records that a premium game was opened, so its card and page say "Continue". */
    fun markStarted(id: String) {
        if (id in mutableStarted.value) return
        mutableStarted.update { it + id }
        prefs.edit().putStringSet("started", mutableStarted.value).apply()
    }

    /**
     * Shortcuts reflect cached games before any network refresh.
     */
    init { shortcuts.publish(mutableState.value.games.map { it.toCatalogGame() }) }

    private fun readCachedGames(): List<PremiumGame>? = runCatching {
        // A cache without a games array counts as an empty list, not a failure.
        val array = JSONObject(cacheFile.readText()).optJSONArray("games") ?: return@runCatching emptyList()
        ArrayList<PremiumGame>().also { into ->
            for (i in 0 until array.length()) {
                // Non-object entries and ones parseGame rejects are skipped, not fatal.
                array.optJSONObject(i)?.let { into += PremiumGameParser.parse(it) ?: return@let }
            }
        }
    }.getOrNull()

    // The cached details for a game, if it is listed.
    fun findGame(id: String): PremiumGame? = mutableState.value.games.firstOrNull { it.id == id }

    // Fetches a game's details, replaces the listed game with them and republishes
    // shortcuts. Falls back to the cached game when the fetch fails.
    suspend fun loadGame(id: String): PremiumGame? {
        // Any fetch error falls back to the listed copy, or null.
        val detail = runCatching { api.premiumGame(id) }.getOrNull()
            ?: return findGame(id)
        val listed = mutableState.value.games.any { it.id == id }
        if (listed) {
            mutableState.update {
                it.copy(games = it.games.map { game -> if (game.id == id) detail else game })
            }
        }
        // An unlisted game is not added to state but still gets a shortcut.
        val games = if (listed) mutableState.value.games else mutableState.value.games + detail
        shortcuts.publish(games.map { it.toCatalogGame() })
        return detail
    }

    // GET /api/v1/premium at most once per minute unless forced. Failures keep the
    // cached games and flag failed.
    suspend fun refreshPremium(force: Boolean) {
        // Serialises refreshes so concurrent callers cannot both pass the rate-limit check.
        refreshLock.withLock {
            val now = SystemClock.elapsedRealtime()
            // Zero means no successful fetch yet; only success sets it, so failures retry at once.
            if (!force && lastFetchMillis != 0L && now - lastFetchMillis < 60_000L) return@withLock
            mutableState.update { it.copy(loading = true) }
            try {
                val root = api.request("GET", "/api/v1/premium", null)
                val array = root.optJSONArray("games")
                val games = if (array == null) emptyList() else ArrayList<PremiumGame>().also { into ->
                    for (i in 0 until array.length()) {
                        array.optJSONObject(i)?.let { into += PremiumGameParser.parse(it) ?: return@let }
                    }
                }
                // Set before the cache write, so a failed write still counts toward the limit.
                lastFetchMillis = SystemClock.elapsedRealtime()
                // Keep the raw answer so the next start can render it at once.
                withContext(Dispatchers.IO) { cacheFile.writeText(root.toString()) }
                shortcuts.publish(games.map { it.toCatalogGame() })
                // Full replacement clears any earlier failed flag.
                mutableState.value = PremiumState(games = games, loading = false, failed = false, loaded = true)
            } catch (error: Exception) {
                Log.i("Premium", "Premium refresh failed: ${error.message}")
                mutableState.update { it.copy(loading = false, failed = true) }
            }
        }
    }
}
