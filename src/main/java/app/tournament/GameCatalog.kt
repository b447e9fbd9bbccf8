package app.tournament

import android.util.Log
import app.api.DorroLioApi
import app.arena.EffectTask
import app.rewards.parseCatalogGame
import android.content.Context
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The playable catalog — live feed plus the bundled catalog, deduped by id.
 * Also holds the feed's per-id counts and locally added stats.
 */
class GameCatalog(
    private val app: Context,
    private val api: DorroLioApi,
) {
    /**
     * Must stay declared above _games, whose initializer reads it; property initializers run in
     * declaration order.
     */
    private val bundledGames: List<Game> = loadBundledGames()

    // Cached feed snapshot, read at startup.
    private val cacheFile = File(app.filesDir, "feed_cache.json")
    val file: File get() = cacheFile

    // Serializes feed refreshes.
    private val refreshLock = Mutex()

    /**
     * Cache entries come first, so on a duplicate id the cached game wins over the bundled one. A
     * missing cache file gives just the bundled list.
     */
    private val _games = MutableStateFlow(
        (cachedGames() + bundledGames).dedupById().toList(),
    )
    val games: StateFlow<List<Game>> = _games.asStateFlow()

    /**
     * Written by indexGames and read by find, possibly on different threads. Stays empty until
     * indexGames is first called.
     */
    @Volatile
    private var gamesById: Map<String, Game> = emptyMap()

    // Per-id counts from the feed: its games plus its extra counts.
    private val _extraCounts = MutableStateFlow(cachedCounts())
    val extraCounts: StateFlow<Map<String, GameStats>> = _extraCounts.asStateFlow()

    private val _stats = MutableStateFlow<Map<String, GameStats>>(emptyMap())
    val stats: StateFlow<Map<String, GameStats>> = _stats.asStateFlow()

    /**
     * update retries on contention, so concurrent adds are not lost. An unknown id starts from an
     * empty GameStats.
     */
    fun addStats(id: String, delta: GameStats) = _stats.update {
        it + (id to (it[id] ?: GameStats()).plus(delta))
    }

    /** [addStats] as the comment actions name it. */
    fun update(id: String, delta: GameStats) = addStats(id, delta)

    private fun loadBundledGames(): List<Game> {
        return try {
            val json = app.assets.open("catalog.json").bufferedReader().use { it.readText() }
            val array = JSONObject(json).getJSONArray("games")
            (0 until array.length()).mapNotNull { parseGame(array.getJSONObject(it)) }
        } catch (t: Throwable) {
            // Fall back to an empty bundled catalog; log so it stays diagnosable.
            Log.e("Catalog", "Failed to load bundled catalog", t)
            emptyList()
        }
    }

    /**
     * A missing or unreadable cache file yields an empty list instead of throwing.
     */
    private fun cachedGames(): List<Game> = runCatching {
        parseGames(JSONObject(cacheFile.readText()).optJSONArray("games"))
    }.getOrDefault(emptyList())

    private fun cachedCounts(): Map<String, GameStats> = runCatching {
        parseCounts(JSONObject(cacheFile.readText()))
    }.getOrDefault(emptyMap())

    /** Finds a game by id in the catalog, then in the last indexed list. */
    fun find(id: String): Game? = _games.value.firstOrNull { it.id == id } ?: gamesById[id]

    /** [find] and [games] as the arena actions name them. */
    fun findGame(id: String): Game? = find(id)
    val gamesFlow: StateFlow<List<Game>> get() = games

    /**
     * Returns null on any parse failure, so callers can drop the entry with mapNotNull.
     */
    internal fun parseGame(o: JSONObject): Game? = runCatching {
        parseCatalogGame(o, ApiParser::parseColor)
    }.onFailure {
        Log.w("Catalog", "Skipping malformed game entry", it)
    }.getOrNull()

    /** Parses feed entries, skipping malformed ones and those without an http(s) url. */
    private fun parseGames(array: JSONArray?): List<Game> {
        if (array == null) return emptyList()
        return (0 until array.length()).mapNotNull { i ->
            parseGame(array.getJSONObject(i))
                ?.takeIf { it.url.startsWith("https://") || it.url.startsWith("http://") }
        }
    }

    fun indexGames(list: List<Game>) {
        gamesById = list.associateBy { it.id }
    }

    /** Keeps the first occurrence of each id. */
    private fun List<Game>.dedupById(): Collection<Game> = distinctBy { it.id }

    internal companion object {
        /**
         * extraCounts are applied after games, so an id present in both keeps the extraCounts
         * values.
         */
        fun parseCounts(json: JSONObject): MutableMap<String, GameStats> =
            HashMap<String, GameStats>().apply {
                json.optJSONArray("games")?.let { array ->
                    for (i in 0 until array.length()) {
                        val o = array.getJSONObject(i)
                        this[o.getString("id")] = parseStats(o)
                    }
                }
                json.optJSONObject("extraCounts")?.let { extra ->
                    val keys = extra.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        this[key] = parseStats(extra.getJSONObject(key))
                    }
                }
            }

        /**
         * Absent fields count as 0.
         */
        fun parseStats(o: JSONObject): GameStats =
            GameStats(o.optInt("likes"), o.optInt("saves"), o.optInt("comments"), o.optInt("shares"), o.optInt("plays"))
    }

    /** Time the feed was last fetched, in epoch millis. */
    var lastRefreshed: Long = 0
        private set

    /** Fetches and stores the live catalog. False on failure; the bundled catalog remains. */
    suspend fun refresh(): Boolean = refreshLock.withLock {
        // The lock is held across the network call, so overlapping refreshes wait instead of
        // interleaving.
        try {
            // Send the bundled ids with the feed request.
            val bundled = bundledGames.map { it.id }
            val json = api.loadFeed(bundled)
            // Set once the feed arrives, even if a later step throws and false is returned.
            lastRefreshed = System.currentTimeMillis()
            val live = parseGames(json.optJSONArray("games"))
            val counts = parseCounts(json)
            // If this throws, none of the flows below are updated.
            withContext(Dispatchers.IO, EffectTask(this@GameCatalog, json, null, 1) as suspend CoroutineScope.() -> Any?)
            // Live entries come first, so the feed overrides bundled games with the same id.
            val merged = (live + bundledGames).dedupById()
            _games.value  = merged.toList()
            _extraCounts.value = counts
            // Reset locally added stats.
            _stats.value = emptyMap()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.i("Catalog", "Feed refresh failed: ${e.message}")
            false
        }
    }
}
