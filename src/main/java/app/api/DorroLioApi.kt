/*
 * Groups a set of untyped holders and a client for a game platform's JSON API in one class, where
 * the constructor used sets kind and decides what the three slots hold. Kind 7 keeps an Activity
 * and its WindowManager for isNightMode. Kind 14 wraps another instance, an event buffer and a
 * Mutex: trackEvent fills the buffer and flushEvents drains it through the wrapped instance's
 * postEvents. Kind 26 keeps a scope, a preview directory and an index of cached preview files for
 * cachedPreview. The single-int constructor sets up three parallel lists for insertSorted. Every
 * network method builds a path and optional JSON body, goes through request, which runs fetchJson
 * on Dispatchers.IO, and turns the reply into model objects with the companion helpers or the
 * app's parser objects.
 */
@file:Suppress("UNCHECKED_CAST")

package app.api

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import app.premium.PremiumGameParser
import app.tournament.PremiumGame
import app.util.DateParser
import app.ads.fetchJson
import app.preview.CachedPreview
import app.tournament.ActivityPage
import app.tournament.ApiParser
import app.tournament.ArenaHome
import app.tournament.AuthResult
import app.tournament.BlockedUser
import app.tournament.ChallengeEntry
import app.tournament.ChallengeInfo
import app.tournament.ChallengeOutcome
import app.tournament.SaveData as CloudSave
import app.tournament.ReportReason as CommentReportReason
import app.tournament.GameTips
import app.tournament.Leaderboard
import app.tournament.LeaderboardEntry
import app.tournament.PlayerState
import app.tournament.PlayerSummary
import app.tournament.RecentGame
import app.tournament.RemoteComment
import app.tournament.RewardClaim
import app.tournament.RewardParser
import app.tournament.RewardPool
import app.tournament.Rival
import app.tournament.RunParser
import app.tournament.RunProof
import app.tournament.RunTicket
import app.tournament.ScoreResult
import app.tournament.ServerPlusState
import app.tournament.ThreadItem as TipGame
import app.tournament.FeedItem as TipReply
import app.tournament.TipReportReason
import app.tournament.TipSort
import app.tournament.Message as TipThread
import app.tournament.MessageDetails as TipThreadDetail
import app.tournament.TournamentDetail
import app.tournament.TournamentEntry
import app.tournament.TournamentParser
import app.tournament.TournamentsCurrent
import java.io.File
import java.net.URLEncoder
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

// Shared holder; what the three slots hold depends on [kind].
class DorroLioApi {
    /**
     * Methods cast the slots without checking kind, so calling a method on an instance built for
     * another kind fails with a ClassCastException.
     */
    val kind: Int
    /**
     * Holds the names list for insertSorted, the Activity for kind 7, the wrapped instance for
     * kind 14, or the CoroutineScope for kind 26.
     */
    var first: Any? = null
    /**
     * Holds the secondary-key list, the WindowManager, the event buffer or the preview directory,
     * depending on kind.
     */
    var second: Any? = null
    /**
     * Holds the primary-key list, null, the flush Mutex or the preview index, depending on kind.
     */
    var third: Any? = null

    companion object {
        @JvmField
        var primary: DorroLioApi? = null

        @JvmField
        var secondary: DorroLioApi? = null

        @JvmStatic
        fun urlEncode(value: String): String {
            // Uses form encoding, so a space becomes "+" and a slash is escaped; for example "a
            // b/c" becomes "a+b%2Fc" and stays a single path segment or query value.
            return URLEncoder.encode(value, "UTF-8")
        }

        @JvmStatic
        fun parseBlock(json: JSONObject): BlockedUser {
            // The reply must wrap the user in a "block" object that has a string "id";
            // getJSONObject and getString throw JSONException when either is missing, while a
            // missing name becomes an empty string.
            val block = json.getJSONObject("block")
            val id = block.getString("id")
            val name = block.optString("name")
            return BlockedUser(id, name)
        }

        @JvmStatic
        fun parseBlockedList(array: JSONArray): List<BlockedUser> {
            // Each element must be an object with an "id". One bad element makes getJSONObject or
            // getString throw, so the whole list fails and no element is skipped.
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                val id = item.getString("id")
                val name = item.optString("name")
                BlockedUser(id, name)
            }
        }

        @JvmStatic
        fun parseChallengeEntries(array: JSONArray?): List<ChallengeEntry> {
            // A missing array gives an empty list. submitChallengeEntry relies on this and treats
            // an empty result as "keep the previous entries".
            if (array == null) {
                return emptyList()
            }
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                // rank and score are required and throw when absent, while name and the three
                // flags fall back to "" and false.
                val rank = item.getInt("rank")
                val name = item.optString("name")
                val score = item.getLong("score")
                val mine = item.optBoolean("mine")
                val creator = item.optBoolean("creator")
                val beat = item.optBoolean("beat")
                ChallengeEntry(rank, name, score, mine, creator, beat)
            }
        }

        @JvmStatic
        fun parseComment(json: JSONObject): RemoteComment {
            val id = json.getString("id")
            // The "player" fallback applies only when optString finds no usable value; a present
            // but empty author stays empty.
            val author = json.optString("author", "player")
            val text = json.getString("text")
            // createdAt must be ISO-8601 instant text that Instant.parse accepts. A missing key or
            // text that doesn't parse stamps the comment with the device's current time instead of
            // failing.
            val createdAt = runCatching { Instant.parse(json.getString("createdAt")).toEpochMilli() }
                .getOrDefault(System.currentTimeMillis())
            val mine = json.optBoolean("mine")
            val parentId = json.optString("parentId")
            // optString gives "" for a missing key and can render a JSON null as the text "null",
            // so both cases mean no parent and the comment is top-level.
            val parent = if (parentId.isBlank() || parentId == "null") null else parentId
            val likes = json.optInt("likes")
            val liked = json.optBoolean("liked")
            val authorKey = json.optString("authorKey")
            return RemoteComment(id, author, text, createdAt, mine, parent, likes, liked, authorKey)
        }

        @JvmStatic
        fun parsePlayer(json: JSONObject): PlayerSummary {
            val id = json.getString("id")
            val name = json.optString("name")
            val email = json.optString("email")
            val picture = json.optString("picture")
            // Only https picture URLs are kept; an http URL or an empty string becomes null.
            val pictureUrl = if (!picture.startsWith("https://")) null else picture
            val plus = json.optJSONObject("plus")
            // The plus state is built only when a "plus" object is present. The raw "until" value
            // goes to DateParser, and the blank checks on source and portalUrl are left to
            // RewardParser.
            val plusState = if (plus != null) {
                ServerPlusState(
                    plus.optBoolean("active"),
                    DateParser.parseTimestamp(plus.opt("until")),
                    RewardParser.optNonBlankString("source", plus),
                    RewardParser.optNonBlankString("portalUrl", plus)
                )
            } else {
                null
            }
            return PlayerSummary(id, name, email, pictureUrl, plusState)
        }

        @JvmStatic
        fun parsePlayerState(json: JSONObject): PlayerState {
            val bestsJson = json.optJSONObject("bests")
            // A LinkedHashMap keeps the keys in the order the JSON iterator gives them. getInt
            // throws when a value can't be read as an int, which fails the whole state.
            val bests: Map<String, Int>? = if (bestsJson != null) {
                val map = LinkedHashMap<String, Int>()
                for (key in bestsJson.keys().asSequence()) {
                    map[key] = bestsJson.getInt(key)
                }
                map
            } else {
                null
            }
            val bestScores = bests ?: emptyMap()
            val liked = stringList("liked", json)
            val saved = stringList("saved", json)
            val playerName = json.optString("playerName")
            // Rejects blank text and the literal "null" in the same way parseComment does, so the
            // name is null unless real text was sent.
            val name = if (!playerName.isBlank() && playerName != "null") playerName else null
            val blockedJson = json.optJSONArray("blocked")
            // blocked stays null rather than empty when the key is absent, unlike liked, saved and
            // bests, which default to empty.
            val blocked = if (blockedJson != null) parseBlockedList(blockedJson) else null
            return PlayerState(liked, saved, bestScores, name, blocked)
        }

        @JvmStatic
        fun stringList(key: String, json: JSONObject): List<String> {
            // A missing key, or a value that isn't an array, gives an empty list instead of
            // throwing.
            val array = json.optJSONArray(key) ?: return emptyList()
            return (0 until array.length()).map { index -> array.getString(index) }
        }

    }

    /**
     * Stores the three slots exactly as given, for kinds whose contents the caller prepares.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves all three slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Whatever kind is passed, all three slots start as empty lists. This is the layout
     * insertSorted casts to: names, secondary keys, primary keys.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            else -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
            }
        }
    }

    constructor(activity: Activity) {
        kind = 7
        third = null
        first = activity
        // isNightMode reads only the Activity; the WindowManager is stored in the second slot.
        second = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * The flush launched here sends only what trackEvent adds before the coroutine takes the lock;
     * later events wait for another flushEvents call.
     */
    constructor(api: DorroLioApi, scope: CoroutineScope) {
        kind = 14
        first = api
        second = ArrayList<JSONObject>()
        third = Mutex()
        scope.launch { flushEvents() }
    }

    constructor(app: Context, scope: CoroutineScope) {
        kind = 26
        first = scope
        // Previews live under the app cache directory in a "previews" folder. The index is rebuilt
        // from the files already there, so cachedPreview can answer across restarts without
        // scanning the disk.
        val directory = File(app.cacheDir, "previews")
        directory.mkdirs()
        second = directory
        // A ConcurrentHashMap, so lookups in cachedPreview can run while other threads change
        // entries.
        val previews = java.util.concurrent.ConcurrentHashMap<String, Long>()
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                // A file such as "g12.jpg" is indexed under "g12" with its modification time.
                // "g12.png" is skipped, and so is "g12", because a name with no dot yields an
                // empty extension.
                if (file.name.substringAfterLast('.', "") == "jpg") {
                    previews.put(file.name.substringBeforeLast("."), file.lastModified())
                }
            }
        }
        third = previews
    }

    suspend fun upvoteTip(tipId: String, upvoted: Boolean): Pair<Boolean, Int> {
        val path = "/api/v1/tips/" + urlEncode(tipId) + "/upvote"
        val json = request("POST", path, JSONObject().put("upvoted", upvoted))
        // If the reply omits the fields, the requested state is echoed back and the count is 0.
        val isUpvoted = json.optBoolean("upvoted", upvoted)
        val upvotes = json.optInt("upvotes")
        return Pair(isUpvoted, upvotes)
    }

    /**
     * Keeps the three parallel lists sorted ascending by primary key, then by secondary key. A
     * linear scan stops at the first entry that sorts after the new one, so equal keys go after
     * existing ones. Example: primaries [1, 3] and secondaries [5, 0]; inserting (3, -1) passes
     * index 0, then breaks at index 1 because 3 equals 3 and -1 < 0.
     */
    fun insertSorted(name: String, primaryKey: Double, secondaryKey: Double) {
        val secondaryKeys = second as ArrayList<Double>
        val primaryKeys = third as ArrayList<Double>
        val names = first as ArrayList<String>
        var index = 0
        while (index < names.size) {
            val currentPrimary = primaryKeys[index]
            val currentSecondary = secondaryKeys[index]
            if (primaryKey < currentPrimary || currentPrimary == primaryKey && secondaryKey < currentSecondary) {
                break
            }
            index++
        }
        // All three lists insert at the same index, so position i still describes one entry and
        // the sizes stay equal.
        names.add(index, name)
        primaryKeys.add(index, primaryKey)
        secondaryKeys.add(index, secondaryKey)
    }

    suspend fun loadFeed(extras: List<String>): JSONObject {
        return request(
            "GET",
            "/api/v1/feed" + if (extras.isEmpty()) "" else "?extra=" + URLEncoder.encode(extras.joinToString(","), "UTF-8"),
            null
        )
    }

    fun isNightMode(): Boolean {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES counts as night, so an
        // undefined mode is treated as day.
        return ((first as Activity).resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    suspend fun flushEvents() {
        // The Mutex lets only one flush run at a time, so two flushes never take the same snapshot
        // or interleave their re-queueing.
        val mutex = third as Mutex
        mutex.withLock {
            val events = second as ArrayList<JSONObject>
            // The snapshot and clear happen under the buffer's own monitor, the same lock
            // trackEvent uses. Events tracked during the upload land in the emptied buffer and are
            // neither lost nor sent twice.
            val batch = synchronized(events) {
                val copy = events.toList()
                events.clear()
                copy
            }
            if (batch.isEmpty()) {
                return
            }
            // Tries at most three times, waiting 1 s, 2 s and then 3 s after each failure. Each
            // try posts the batch in chunks of 200, so 450 events go out as 200, 200 and 50.
            var attempt = 1
            while (attempt < 4) {
                try {
                    for (chunk in batch.chunked(200)) {
                        (first as DorroLioApi).postEvents(JSONArray(chunk))
                    }
                    return
                } catch (e: Exception) {
                    Log.d("Events", "Event upload failed (attempt " + attempt + "): " + e.message)
                    delay(attempt * 1000L)
                }
                attempt++
            }
            synchronized(events) {
                // Put the batch back unless the buffer would grow past 1000 events.
                if (events.size + batch.size <= 1000) {
                    // Inserting at index 0 puts the failed batch ahead of newer events, so order
                    // is kept. If the total would exceed 1000, the whole batch is dropped: 900
                    // buffered plus 200 failed is 1100, so those 200 are lost.
                    events.addAll(0, batch)
                }
            }
        }
    }

    fun cachedPreview(gameId: String): CachedPreview? {
        // Answers only from the in-memory index, so an unknown id returns null without touching
        // the disk.
        val modified = (third as MutableMap<String, Long>).get(gameId) ?: return null
        return CachedPreview(File(second as File, "$gameId.jpg"), modified)
    }

    suspend fun gameTips(gameId: String, sort: TipSort, lang: String): GameTips {
        // The game id and language are encoded, and sort.key is inserted as given.
        val path = "/api/v1/games/" + urlEncode(gameId) + "/tips?sort=" + sort.key + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        val gameJson = json.optJSONObject("game")
        // The game is null when the reply has no "game" object; threads are parsed with
        // ApiParser.parseList.
        val game = if (gameJson != null) ApiParser.parseGame(gameJson) else null
        val threads = ApiParser.parseList(json.optJSONArray("threads"), ApiParser::parseThread)
        return GameTips(game, threads)
    }

    suspend fun leaderboard(gameId: String): Leaderboard {
        val json = request("GET", "/api/v1/games/$gameId/leaderboard", null)
        // "top" is required and throws when absent; "me" is optional.
        val top = json.getJSONArray("top")
        val me = json.optJSONObject("me")
        val entries = (0 until top.length()).map { index ->
            val item = top.getJSONObject(index)
            val rank = item.getInt("rank")
            val name = item.getString("name")
            val score = item.getLong("score")
            val mine = item.optBoolean("mine")
            // LeaderboardEntry takes its arguments as rank, score, name, mine, which differs from
            // the order they are read in.
            LeaderboardEntry(rank, score, name, mine)
        }
        // best and rank are null when the reply has no "me" object, and both are required inside
        // it.
        val best = if (me != null) me.getLong("best") else null
        val rank = if (me != null) me.getInt("rank") else null
        // players falls back to 0 when absent.
        val players = json.optInt("players")
        return Leaderboard(entries, best, rank, players)
    }

    suspend fun likeComment(commentId: String, liked: Boolean): Int {
        val json = request("POST", "/api/v1/comments/$commentId/like", JSONObject().put("liked", liked))
        // Returns the updated like count, or 0 when the reply omits it.
        return json.optInt("likes")
    }

    suspend fun me(): Pair<PlayerSummary, PlayerState> {
        // Both "player" and "state" are required; a reply missing either throws JSONException.
        val json = request("GET", "/api/v1/me", null)
        val player = parsePlayer(json.getJSONObject("player"))
        val state = parsePlayerState(json.getJSONObject("state"))
        return Pair(player, state)
    }

    suspend fun startRun(gameId: String): RunTicket? {
        val json = request("POST", "/api/v1/runs", JSONObject().put("gameId", gameId))
        // A monotonic reading taken as soon as the response arrives, unaffected by wall-clock
        // changes, and stored in the ticket.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val runId = json.optString("runId")
        // A runId that doesn't match RunParser.ID_PATTERN, including a missing one, means no
        // ticket.
        if (!RunParser.ID_PATTERN.matches(runId)) {
            return null
        }
        val ticket = json.optString("ticket")
        // isBlank covers a missing ticket and isNull covers an explicit JSON null, which optString
        // could otherwise return as the text "null".
        if (ticket.isBlank() || json.isNull("ticket")) {
            return null
        }
        val seed = json.optLong("seed", -1L)
        // Seeds must fit in an unsigned 32-bit value.
        val validSeed = if (0L <= seed && seed < 4294967296L) seed else 0L
        return RunTicket(
            runId,
            ticket,
            validSeed,
            json.optLong("issuedAt"),
            json.optLong("expiresAt"),
            if (json.optString("integrity") != "request") "skip" else "request",
            elapsedRealtime
        )
    }

    suspend fun submitChallengeEntry(challenge: ChallengeInfo, score: Long, name: String, proof: RunProof?): ChallengeOutcome {
        val body = JSONObject().put("score", score).put("name", name)
        if (proof != null) {
            // The proof writes its own fields into the same body, next to score and name.
            proof.toJson(body)
        }
        val json = request("POST", "/api/v1/challenges/" + challenge.code + "/entries", body)
        // players keeps the known count when the reply has none. An empty or missing entries array
        // keeps the previous list, while best and beaten fall back to 0 and false.
        val players = json.optInt("players", challenge.players)
        val entries = parseChallengeEntries(json.optJSONArray("entries"))
        val updated = challenge.copy(
            players = players,
            entries = if (entries.isEmpty()) challenge.entries else entries,
            myBest = json.optLong("best"),
            myBeat = json.optBoolean("beaten")
        )
        val beat = json.optBoolean("beat")
        val rank = json.optInt("rank")
        // Tournament and run results come from the same top-level reply object.
        return ChallengeOutcome(updated, score, beat, rank, players, true, TournamentParser.parseTournament(json), RunParser.parseRun(json))
    }

    suspend fun postComment(gameId: String, text: String, parentId: String?, author: String?): RemoteComment {
        val body = JSONObject().put("text", text)
        // parentId and author are added only when non-null, so the server sees them as absent
        // rather than null.
        if (parentId != null) {
            body.put("parentId", parentId)
        }
        if (author != null) {
            body.put("author", author)
        }
        val json = request("POST", "/api/v1/games/$gameId/comments", body)
        return parseComment(json.getJSONObject("comment"))
    }

    suspend fun postEvents(events: JSONArray) {
        // Wraps the array under "events"; flushEvents calls this once per chunk of at most 200.
        request("POST", "/api/v1/events", JSONObject().put("events", events))
    }

    suspend fun postPlacementEvents(events: JSONArray) {
        request("POST", "/api/v1/placements/events", JSONObject().put("events", events))
    }

    suspend fun arena(lang: String): ArenaHome {
        val json = request("GET", "/api/v1/arena?lang=" + urlEncode(lang), null)
        // Uses the server's clock when given and the device time otherwise.
        val now = json.optLong("now", System.currentTimeMillis())
        val tournaments = json.optJSONObject("tournaments") ?: JSONObject()
        // Copies the tournaments object through its text, so adding "now" doesn't change the
        // parsed reply.
        val current = TournamentParser.parseState(JSONObject(tournaments.toString()).put("now", now))
        val activityJson = json.optJSONObject("activity")
        // A missing activity object becomes an empty page with a null cursor.
        val activity = if (activityJson != null) ApiParser.parseFeedPage(activityJson) else ActivityPage(emptyList(), null)
        val tipGames = ApiParser.parseList(json.optJSONArray("tipGames"), ApiParser::parseThreadItem)
        return ArenaHome(now, current, activity, tipGames)
    }

    suspend fun submitScore(gameId: String, score: Int, name: String, proof: RunProof?): ScoreResult {
        // Unlike challenge entries, the score is sent as an Int.
        val body = JSONObject().put("gameId", gameId).put("score", score).put("name", name)
        if (proof != null) {
            proof.toJson(body)
        }
        val json = request("POST", "/api/v1/scores", body)
        return ScoreResult(
            gameId,
            score,
            json.optLong("best"),
            json.optInt("rank"),
            json.optBoolean("newBest"),
            TournamentParser.parseTournament(json),
            RunParser.parseRun(json)
        )
    }

    suspend fun postTip(gameId: String, title: String, body: String, author: String?): TipThread {
        // The local val named request doesn't hide the request function: JSONObject has no invoke
        // operator, so the call below still reaches the member method.
        val request = JSONObject().put("title", title).put("body", body)
        if (author != null) {
            request.put("author", author)
        }
        val json = request("POST", "/api/v1/games/" + urlEncode(gameId) + "/tips", request)
        return ApiParser.parseThread(json.getJSONObject("thread"))
    }

    /** [postTip], [postTipReply] and [reportTip] as the arena actions name them. */
    suspend fun submitTip(gameId: String, title: String, body: String, author: String?) = postTip(gameId, title, body, author)
    suspend fun submitReply(tipId: String, body: String, author: String?) = postTipReply(tipId, body, author)
    suspend fun report(tipId: String, reason: TipReportReason, note: String) = reportTip(tipId, reason, note)

    suspend fun postTipReply(tipId: String, body: String, author: String?): TipReply {
        val request = JSONObject().put("body", body)
        if (author != null) {
            request.put("author", author)
        }
        val json = request("POST", "/api/v1/tips/" + urlEncode(tipId) + "/replies", request)
        // The reply is parsed with ApiParser.parseComment, not the companion parseComment used for
        // game comments.
        return ApiParser.parseComment(json.getJSONObject("reply"))
    }

    suspend fun premiumGame(gameId: String): PremiumGame? {
        val json = request("GET", "/api/v1/premium/" + urlEncode(gameId), null)
        val game = json.optJSONObject("game")
        // Returns null when the reply lacks a "game" object.
        if (game != null) {
            return PremiumGameParser.parse(game)
        }
        return null
    }

    suspend fun uploadSave(save: CloudSave) {
        val path = "/api/v1/saves/" + urlEncode(save.gameId)
        val body = JSONObject()
        val keys = JSONObject()
        for ((key, value) in save.fields) {
            // Null field values are sent as explicit JSON null so the key still reaches the
            // server. The save's version travels as "ts" in the PUT body.
            keys.put(key, value ?: JSONObject.NULL)
        }
        request("PUT", path, body.put("keys", keys).put("ts", save.version))
    }

    suspend fun recentGames(): List<RecentGame> {
        val json = request("GET", "/api/v1/me/recent", null)
        val recent = json.optJSONArray("recent") ?: return emptyList()
        val games = ArrayList<RecentGame>()
        for (index in 0 until recent.length()) {
            // Entries that aren't objects, or that have a blank gameId or an "at" value DateParser
            // can't read, are skipped instead of failing the list.
            val item = recent.optJSONObject(index) ?: continue
            val gameId = item.optString("gameId")
            if (gameId.isBlank()) {
                continue
            }
            val at = DateParser.parseTimestamp(item.opt("at")) ?: continue
            val platform = item.optString("platform")
            games.add(RecentGame(gameId, platform, at))
        }
        return games
    }

    suspend fun activityPage(cursor: String, lang: String, limit: Int): ActivityPage {
        val path = "/api/v1/arena/activity?cursor=" + urlEncode(cursor) + "&limit=" + limit + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        return ApiParser.parseFeedPage(json)
    }

    suspend fun reportComment(commentId: String, reason: CommentReportReason, note: String?) {
        request(
            "POST",
            "/api/v1/comments/$commentId/report",
            JSONObject().put("reason", reason.key).put("note", note)
        )
    }

    suspend fun reportTip(tipId: String, reason: TipReportReason, note: String) {
        val body = JSONObject().put("reason", reason.key)
        // A blank note is left out of the body entirely.
        if (!note.isBlank()) {
            body.put("note", note)
        }
        request("POST", "/api/v1/tips/" + urlEncode(tipId) + "/report", body)
    }

    suspend fun blockActivity(activityId: String, who: String): BlockedUser {
        val json = request("POST", "/api/v1/blocks", JSONObject().put("activityId", activityId).put("who", who))
        return parseBlock(json)
    }

    suspend fun request(method: String, path: String, body: JSONObject?): JSONObject {
        // Every network method comes through here. fetchJson's blocking work runs on the IO
        // dispatcher, and its exceptions reach the caller unchanged.
        return withContext(
            Dispatchers.IO,
        ) { fetchJson(path, method, body) }
    }

    suspend fun blockComment(commentId: String): BlockedUser {
        val json = request("POST", "/api/v1/blocks", JSONObject().put("commentId", commentId))
        return parseBlock(json)
    }

    suspend fun rewardPools(gameId: String): List<RewardPool> {
        val json = request("GET", "/api/v1/rewards?gameId=" + urlEncode(gameId), null)
        val pools = json.optJSONArray("pools") ?: return emptyList()
        val result = ArrayList<RewardPool>()
        for (index in 0 until pools.length()) {
            val item = pools.optJSONObject(index)
            // Items that aren't objects, or that parseReward rejects by returning null, are left
            // out.
            val pool = if (item != null) RewardParser.parseReward(item) else null
            if (pool != null) {
                result.add(pool)
            }
        }
        return result
    }

    suspend fun blockTip(tipId: String): BlockedUser {
        val json = request("POST", "/api/v1/blocks", JSONObject().put("tipId", tipId))
        return parseBlock(json)
    }

    suspend fun rivals(): List<Rival> {
        val json = request("GET", "/api/v1/me/rivals", null)
        // Keeps at most the first three rivals in the order the server sent them.
        return ApiParser.parseList(json.optJSONArray("rivals"), ApiParser::rival).take(3)
    }

    suspend fun blockedUsers(): List<BlockedUser> {
        val json = request("GET", "/api/v1/blocks", null)
        // "blocked" is required, and one malformed entry fails the whole list.
        return parseBlockedList(json.getJSONArray("blocked"))
    }

    suspend fun saveToken(gameId: String): String? {
        // POSTs with no body. A blank token or the text "null" counts as no token.
        val json = request("POST", "/api/v1/saves/" + urlEncode(gameId) + "/token", null)
        val token = json.optString("token")
        if (!token.isBlank() && token != "null") {
            return token
        }
        return null
    }

    suspend fun challenge(code: String): ChallengeInfo {
        // challenge, game, creator, code and score are required and throw when absent.
        val challenge = request("GET", "/api/v1/challenges/$code", null).getJSONObject("challenge")
        val game = challenge.getJSONObject("game")
        val creator = challenge.getJSONObject("creator")
        val me = challenge.optJSONObject("me")
        val challengeCode = challenge.getString("code")
        // When "url" is blank, a fixed share link is built from the requested code rather than the
        // code in the reply.
        val url = challenge.optString("url").ifBlank { "https://games.example/c/$code" }
        val score = challenge.getLong("score")
        val creatorName = creator.optString("name", "player")
        val creatorMine = creator.optBoolean("mine")
        val gameId = game.getString("id")
        val gameTitle = game.optString("title")
        val players = challenge.optInt("players")
        val entries = parseChallengeEntries(challenge.optJSONArray("entries"))
        // best is null and beaten is false when the reply has no "me" object.
        val best = if (me != null) me.optLong("best") else null
        val beaten = if (me != null) me.optBoolean("beat") else false
        return ChallengeInfo(challengeCode, url, score, creatorName, creatorMine, gameId, gameTitle, players, entries, best, beaten)
    }

    suspend fun signInWithGoogle(idToken: String): AuthResult {
        val json = request("POST", "/api/v1/auth/google", JSONObject().put("idToken", idToken))
        // The session token is required; the reply must also carry "player" and "state".
        val token = json.getString("token")
        val player = parsePlayer(json.getJSONObject("player"))
        val state = parsePlayerState(json.getJSONObject("state"))
        return AuthResult(token, player, state)
    }

    suspend fun claimReward(poolId: String): RewardClaim {
        val json = request("POST", "/api/v1/rewards/" + urlEncode(poolId) + "/claim", JSONObject())
        // A code is kept only when it is non-blank and matches RewardParser.CODE_PATTERN.
        var code = RewardParser.optNonBlankString("code", json)
        if (code == null || !RewardParser.CODE_PATTERN.matches(code)) {
            code = null
        }
        // The status is "fulfilled" only if the server says so and a valid code survived. A
        // "fulfilled" reply with a malformed code becomes "pending" with a null code.
        val status = if (RewardParser.optNonBlankString("status", json) == "fulfilled" && code != null) "fulfilled" else "pending"
        val fulfilledCode = if (status != "fulfilled") null else code
        val claimedAt = DateParser.parseTimestamp(json.opt("claimedAt"))
        val poolJson = json.optJSONObject("pool")
        val pool = if (poolJson != null) RewardParser.parseReward(poolJson) else null
        return RewardClaim(status, fulfilledCode, claimedAt, pool)
    }

    suspend fun tipGames(query: String, lang: String, limit: Int): List<TipGame> {
        val trimmed = query.trim()
        // Surrounding spaces are trimmed, so "  ab " sends "q=ab&", and a blank query leaves q out
        // entirely.
        val search = if (trimmed.length <= 0) null else trimmed
        val queryPart = if (search != null) "q=" + urlEncode(search) + "&" else null
        val path = "/api/v1/tips/games?" + (queryPart ?: "") + "limit=" + limit + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        return ApiParser.parseList(json.optJSONArray("games"), ApiParser::parseThreadItem)
    }

    suspend fun tipThread(tipId: String, lang: String): TipThreadDetail {
        val json = request("GET", "/api/v1/tips/" + urlEncode(tipId) + "?lang=" + urlEncode(lang), null)
        val thread = ApiParser.parseThread(json.getJSONObject("thread"))
        // "thread" is required, while missing replies give an empty list.
        val replies = ApiParser.parseList(json.optJSONArray("replies"), ApiParser::parseComment)
        return TipThreadDetail(thread, replies)
    }

    suspend fun comments(gameId: String): List<RemoteComment> {
        val json = request("GET", "/api/v1/games/$gameId/comments", null)
        val comments = json.getJSONArray("comments")
        // Every comment must parse; one element missing id or text throws for the whole list.
        return (0 until comments.length()).map { index -> parseComment(comments.getJSONObject(index)) }
    }

    suspend fun tournament(id: String): TournamentDetail {
        val json = request("GET", "/api/v1/tournaments/" + URLEncoder.encode(id, "UTF-8"), null)
        val tournament = TournamentParser.parseTournamentDetails(json.getJSONObject("tournament"))
        val entriesJson = json.optJSONArray("entries")
        val entries = if (entriesJson != null) {
            (0 until entriesJson.length()).map { index ->
                val item = entriesJson.getJSONObject(index)
                val rank = item.getInt("rank")
                val name = item.optString("name")
                val score = item.optLong("score")
                val runs = item.optInt("runs")
                val mine = item.optBoolean("mine")
                // eligible defaults to true when absent.
                val eligible = item.optBoolean("eligible", true)
                // isNull is true for both a missing key and JSON null, which give null. Otherwise
                // a non-positive value also gives null: 0 or -1 become null, and 3 stays 3.
                val prizeRank = if (!item.isNull("prizeRank")) {
                    val value = item.optInt("prizeRank", 0)
                    if (value <= 0) null else value
                } else {
                    null
                }
                TournamentEntry(rank, name, score, runs, mine, eligible, prizeRank)
            }
        } else {
            null
        }
        // A missing entries array becomes an empty list.
        val allEntries = entries ?: emptyList()
        val meJson = json.optJSONObject("me")
        // A top-level "me" replaces the tournament's own standing. Copying it into the tournament
        // keeps both returned values the same.
        val standing = if (meJson != null) TournamentParser.parseStanding(meJson) else tournament.me
        val updated = tournament.copy(me = standing)
        // players falls back to the tournament's own count.
        val players = json.optInt("players", tournament.players)
        return TournamentDetail(updated, allEntries, standing, players)
    }

    suspend fun createChallenge(gameId: String, score: Long, name: String, lang: String, from: String?): String {
        val body = JSONObject().put("gameId", gameId).put("score", score).put("name", name).put("lang", lang)
        if (from != null) {
            body.put("from", from)
        }
        val json = request("POST", "/api/v1/challenges", body)
        val url = json.optString("url")
        // An http or https URL from the server is used as is. Otherwise the link is built from
        // "code", which then must be present or getString throws.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url
        }
        return "https://games.example/c/" + json.getString("code")
    }

    suspend fun currentTournaments(): TournamentsCurrent {
        val json = request("GET", "/api/v1/tournaments/current", null)
        return TournamentParser.parseState(json)
    }

    /** Posts one event of [type] that names no game, without waiting (app.tips.Http2ReaderTask's default case). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun send(type: String) {
        val event = JSONObject().put("type", type).put("ts", System.currentTimeMillis())
        // Failures are swallowed by runCatching. The event is not retried and never enters the
        // kind-14 buffer.
        kotlinx.coroutines.GlobalScope.launch { runCatching { request("POST", "/api/v1/events", JSONObject().put("events", JSONArray().put(event))) } }
    }

    fun trackEvent(gameId: String, type: String, extras: Map<String, String>) {
        // Shares the buffer and its monitor with flushEvents, so adding and snapshotting never
        // interleave.
        val events = second as ArrayList<JSONObject>
        synchronized(events) {
            // Drop the oldest event once 1000 are buffered.
            if (events.size >= 1000) {
                // At 1000 buffered events, the oldest is removed before the new one is added, so
                // the count stays at 1000.
                events.removeAt(0)
            }
            val event = JSONObject().put("gameId", gameId).put("type", type)
                .put("ts", System.currentTimeMillis())
            // Extras are put after gameId, type and ts, so an extra with one of those keys
            // replaces the value set above.
            for ((key, value) in extras) {
                event.put(key, value)
            }
            events.add(event)
        }
    }

}
