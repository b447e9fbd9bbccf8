package app.tournament

import androidx.core.content.edit
import app.analytics.ActionIcons
import app.util.DateParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.util.UUID

/**
 * Device-local user layer: likes, saved games, follows, blocked users, records, player name,
 * "Plus" and the play streak.
 *
 * Identity model: there's no account by default, just a random device id stored in prefs.
 */
class UserStore(app: android.content.Context, val listener: (String, String) -> Unit) {
    val prefs = app.getSharedPreferences("user_store", android.content.Context.MODE_PRIVATE)

    /**
     * This is initialised before playerName, whose default reads deviceId.
     */
    var deviceId: String = prefs.getString("device_id", null) ?: createDeviceId()
        private set
        get() = field

    private fun createDeviceId(): String {
        val id = UUID.randomUUID().toString()
        prefs.edit { putString("device_id", id) }
        return id
    }

    // ── Likes ────────────────────────────────────────────────────────────────────────────────
    val liked = MutableStateFlow(prefs.getStringSet("liked", emptySet())!!.toSet())
    val likedFlow = liked.asStateFlow()
    fun toggleLike(gameId: String) {
        // This is read before the update so that the event matches the change.
        val nowLiked = gameId !in liked.value
        liked.update { if (nowLiked) it + gameId else it - gameId }
        prefs.edit { putStringSet("liked", liked.value) }
        listener(gameId, if (nowLiked) "like" else "unlike")
    }

    // ── Saved (ordered) ──────────────────────────────────────────────────────────────────────
    val savedOrdered = MutableStateFlow(runCatching {
        // Unparseable stored JSON falls back to an empty list.
        val arr = JSONArray(prefs.getString("saved_ordered", "[]")!!); List(arr.length()) { arr.getString(it) }
    }.getOrDefault(emptyList()))
    val savedOrderedFlow = savedOrdered.asStateFlow()
    fun toggleSave(gameId: String) {
        val wasSaved = gameId in savedOrdered.value
        // New saves go to the front of the list.
        savedOrdered.update { if (wasSaved) it - gameId else listOf(gameId) + it }
        prefs.edit { putString("saved_ordered", JSONArray(savedOrdered.value).toString()) }
        listener(gameId, if (wasSaved) "unsave" else "save")
    }

    // ── Follows ──────────────────────────────────────────────────────────────────────────────
    private val followed = MutableStateFlow(prefs.getStringSet("followed", emptySet())!!.toSet())
    val followedFlow = followed.asStateFlow()
    fun toggleFollow(handle: String) {
        // This is true when the handle is already followed, in which case it is removed.
        val nowFollowed = handle in followed.value
        followed.update { if (nowFollowed) it - handle else it + handle }
        prefs.edit { putStringSet("followed", followed.value) }
    }

    // ── Blocked users ────────────────────────────────────────────────────────────────────────
    // Local-only; stored by id with the display name alongside, newest first, one entry per id.
    private val blocked = MutableStateFlow(runCatching {
        val arr = JSONArray(prefs.getString("blocked_users", "[]")!!)
        // One entry without an id makes the whole list load as empty.
        List(arr.length()) { i -> arr.getJSONObject(i).let { BlockedUser(it.getString("id"), it.optString("name")) } }
    }.getOrDefault(emptyList()))
    val blockedFlow = blocked.asStateFlow()
    fun blockUser(user: BlockedUser) { saveBlocked(listOf(user) + blocked.value) }
    fun unblockUser(id: String) { saveBlocked(blocked.value.filterNot { it.id == id }) }
    fun saveBlocked(list: List<BlockedUser>) {
        // distinctBy keeps the first entry, so re-blocking an id moves it to the front with the
        // new name.
        blocked.value = list.distinctBy { it.id }
        prefs.edit {
            putString("blocked_users", JSONArray(blocked.value.map { JSONObject().put("id", it.id).put("name", it.name) }).toString())
        }
    }

    // ── Records (plays / best / shares per game) ─────────────────────────────────────────────
    private val stats = MutableStateFlow(runCatching {
        JSONObject(prefs.getString("stats", "{}")!!).let { obj ->
            buildMap { obj.keys().forEach { k ->
                val s = obj.getJSONObject(k); put(k, GameScore(s.optInt("plays"), s.optInt("best"), s.optInt("shares")))
            } }
        }
    }.getOrDefault(emptyMap()))
    val statsFlow = stats.asStateFlow()

    fun updateStats(gameId: String, change: (GameScore) -> GameScore) {
        // A game without stats starts at all zeros.
        stats.update { it + (gameId to change(it[gameId] ?: GameScore(0, 0, 0))) }
        // The whole map is rewritten on every change.
        val obj = JSONObject()
        stats.value.forEach { (k, s) -> obj.put(k, JSONObject().put("plays", s.plays).put("best", s.best).put("shares", s.shares)) }
        prefs.edit { putString("stats", obj.toString()) }
    }

    fun recordBest(gameId: String, score: Int) {
        // A missing entry counts as 0, so a score of 0 or below is never recorded.
        if (score <= (stats.value[gameId]?.best ?: 0)) return
        updateStats(gameId, { s -> s.copy(best = score) })
    }

    // ── Player name (local) ──────────────────────────────────────────────────────────────────
    // Defaults to "player-" plus the first four characters of the device id.
    private val playerName = MutableStateFlow(
        prefs.getString("player_name", null) ?: "player-" + deviceId.take(4),
    )
    val playerNameFlow = playerName.asStateFlow()
    /** [playerNameFlow] as the tip actions name it: the author label sent while signed out. */
    val label get() = playerNameFlow
    fun setPlayerName(name: String) {
        val clean = name.trim().take(20)
        // For example, "  A " trims to "A" and is rejected.
        if (clean.length < 2) return
        playerName.value = clean
        prefs.edit { putString("player_name", clean) }
    }

    // ── "Plus" ───────────────────────────────────────────────────────────────────────────────
    // `plusActive` is the local grant; `plusServer` is the server-reported state.
    // `plusNow` is the combination the UI actually gates on.
    private val plusActive = MutableStateFlow(prefs.getBoolean("plus_active", false))
    val plusActiveFlow = plusActive.asStateFlow()
    private val plusServer = MutableStateFlow<ServerPlusState?>(
        prefs.getString("plus_server", null)?.let { raw ->
            runCatching {
                JSONObject(raw).let {
                    val until: Long? = DateParser.parseTimestamp(it.opt("until"))
                    ServerPlusState(it.optBoolean("active"), until, RewardParser.optNonBlankString("source", it), RewardParser.optNonBlankString("portalUrl", it))
                }
            }.getOrNull()
        },
    )
    val plusServerFlow = plusServer.asStateFlow()

    private fun computePlusNow(): Boolean {
        if (plusActive.value) return true
        val s = plusServer.value ?: return false
        // A null untilMs means no expiry. Expiry is checked only when this runs, so plusNow stays
        // true past untilMs until refreshPlusState is called.
        return s.active && (s.untilMs == null || s.untilMs > System.currentTimeMillis())
    }

    /**
     * This is declared after plusActive and plusServer because it is computed from both at
     * construction.
     */
    private val plusNow = MutableStateFlow(computePlusNow())
    val plusNowFlow = plusNow.asStateFlow()

    fun refreshPlusState() {
        val n = computePlusNow()
        // When the value is unchanged, the streak is not recomputed either.
        if (plusNow.value == n) return
        plusNow.value = n
        // The streak is computed with the Plus state, so recompute it when that changes.
        streak.value = computeStreak(playDays.value)
    }

    fun setPlusActive(on: Boolean) {
        if (plusActive.value == on) return
        plusActive.value = on
        prefs.edit { putBoolean("plus_active", on) }
        refreshPlusState()
    }

    fun setPlusServer(next: ServerPlusState?) {
        if (plusServer.value == next) return
        plusServer.value = next
        prefs.edit {
            if (next == null) {
                remove("plus_server")
            } else {
                putString(
                    "plus_server",
                    JSONObject()
                        .put("active", next.active)
                        .put("until", next.untilMs ?: JSONObject.NULL)
                        .put("source", next.source ?: JSONObject.NULL)
                        .put("portalUrl", next.portalUrl ?: JSONObject.NULL)
                        .toString(),
                )
            }
        }
        refreshPlusState()
    }

    // ── Play streak ──────────────────────────────────────────────────────────────────────────
    /** Days played, as ISO date strings. */
    val playDays = MutableStateFlow(prefs.getStringSet("play_days", emptySet())!!.toSet())

    /** Shields available to forgive a missed day (0 or 1). */
    val streakShields = MutableStateFlow(prefs.getInt("streak_shields", 0).coerceIn(0, 1))
    val streakShieldsFlow = streakShields.asStateFlow()

    /** The shields, streak and its computation as the shield grant (SwitchLambda kind 2) names them. */
    val shields get() = L5.K_2(streakShields)
    val summary get() = L5.K_2(streak)
    fun summarize(days: Set<*>): Int = computeStreak(days.map { it as String }.toSet())

    /** Dates a shield was already spent on, capped to the latest 60 by [computeStreak]. */
    private var shieldedDays = MutableStateFlow(prefs.getStringSet("shielded_days", emptySet())!!.toSet())

    /**
     * This must come after plusNow, streakShields and shieldedDays, because computeStreak reads
     * all three during construction.
     */
    val streak = MutableStateFlow(computeStreak(playDays.value))

    /** Computes the streak for the given play-day set. If yesterday was missed, not yet forgiven,
     *  and a shield is available, the shield is spent when forgiving that day lengthens the streak. */
    fun computeStreak(days: Set<String>): Int {
        val today = LocalDate.now()
        val plus = plusNow.value
        var spent = shieldedDays.value

        if (streakShields.value > 0) {
            val newMiss = today.minusDays(1).toString()
            if (newMiss !in days && newMiss !in spent) {
                val without = ActionIcons.streakFor(days, today, plus, spent)
                val with = ActionIcons.streakFor(days, today, plus, spent + newMiss)
                // A shield is spent only when forgiving yesterday actually lengthens the streak,
                // so it isn't wasted on a streak that had already ended.
                if (with > without) {
                    // ISO dates sort chronologically as strings, so this keeps the latest 60.
                    spent = (spent + newMiss).sortedWith(naturalOrder()).takeLast(60).toSet()
                    shieldedDays.value = spent
                    streakShields.value = streakShields.value - 1
                    // Spending a shield is persisted here, so computing the streak can change
                    // stored state.
                    prefs.edit {
                        putStringSet("shielded_days", spent)
                        putInt("streak_shields", streakShields.value)
                    }
                }
            }
        }
        return ActionIcons.streakFor(days, today, plus, spent)
    }

    /** Clears all local data and issues a new device id; `plus_active` is preserved. */
    fun reset() {
        val preservedPlus = plusActive.value
        // Clearing and re-putting happen in one edit, so plus_active is never left absent in
        // storage.
        prefs.edit { clear(); putBoolean("plus_active", preservedPlus) }
        plusServer.value = null
        liked.value = emptySet()
        savedOrdered.value = emptyList()
        followed.value = emptySet()
        blocked.value = emptyList()
        stats.value = emptyMap()
        playDays.value = emptySet()
        streakShields.value = 0
        shieldedDays.value = emptySet()
        // After the streak's data is cleared, so a Plus change recomputes no streak from the old
        // days and spends no shield into the emptied prefs.
        refreshPlusState()
        streak.value = 0
        // This runs after the clear, so the new id is written to the emptied prefs.
        deviceId = createDeviceId()
        // The name isn't persisted here, so the default is derived again from the new id on the
        // next load.
        playerName.value = "player-" + deviceId.take(4)
    }

    /**
     * Merges remote data into the local state: likes are unioned, remote saved ids go first
     * without duplicates, best scores only ever rise, and a remote player name is applied.
     */
    fun mergeFrom(likedIds: Collection<String>, savedIds: List<String>, bestScores: Map<String, Int>, remotePlayerName: String?) {
        // No like events are sent to the listener for merged ids.
        liked.value = liked.value + likedIds
        prefs.edit { putStringSet("liked", liked.value) }

        // Distinct keeps the first occurrence, so remote ids lead; e.g. remote [b,c] and local
        // [a,b] give [b,c,a].
        savedOrdered.value = (savedIds + savedOrdered.value).distinct()
        prefs.edit { putString("saved_ordered", JSONArray(savedOrdered.value).toString()) }

        // recordBest only raises a score and rewrites all stats on each call.
        bestScores.forEach { (gameId, best) ->
            recordBest(gameId, best)
        }

        // The remote name goes through the same trim, 20-character cap and 2-character minimum; a
        // name that is too short is ignored.
        remotePlayerName?.let { setPlayerName(it) }
    }

}
