@file:Suppress("UNCHECKED_CAST")

package app.api

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.V_2
import androidx.work.impl.WorkDatabase_Impl
import app.client.ClientConfig
import app.net.RequestBlock
import app.premium.PremiumGameParser
import app.preview.CachedPreview
import app.time.Timestamps
import app.util.GrowableArray
import app.util.Lookups
import com.google.android.gms.internal.ads.bP
import com.google.android.gms.internal.ads.cn
import com.google.android.gms.internal.ads.oP
import com.google.android.gms.internal.play_billing.T_2
import com.dorrolio.app.DorroLioApp
import app.tournament.ActivityPage
import app.tournament.ApiParser
import com.dorrolio.app.data.ArenaHome
import app.tournament.AuthResult
import app.tournament.BlockedUser
import app.tournament.ChallengeEntry
import app.tournament.ChallengeInfo
import app.tournament.ChallengeOutcome
import com.dorrolio.app.data.CloudSave
import com.dorrolio.app.data.CommentReportReason
import app.tournament.GameTips
import com.dorrolio.app.data.Leaderboard
import com.dorrolio.app.data.LeaderboardEntry
import app.tournament.PlayerState
import app.tournament.PlayerSummary
import app.tournament.RecentGame
import app.tournament.RemoteComment
import app.tournament.RewardClaim
import app.tournament.RewardParser
import app.tournament.RewardPool
import com.dorrolio.app.data.Rival
import app.tournament.RunParser
import app.tournament.RunProof
import app.tournament.RunTicket
import app.tournament.ScoreResult
import app.tournament.ServerPlusState
import com.dorrolio.app.data.TipGame
import com.dorrolio.app.data.TipReply
import com.dorrolio.app.data.TipReportReason
import com.dorrolio.app.data.TipSort
import com.dorrolio.app.data.TipThread
import com.dorrolio.app.data.TipThreadDetail
import app.tournament.TournamentDetail
import app.tournament.TournamentEntry
import app.tournament.TournamentParser
import app.tournament.TournamentsCurrent
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.time.Instant
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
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
class DorroLioApi : R3.a_2, F4.c_2, H2.a_2, X.c_2<Any?>, L5.d_2<Any?>, g0.i_2 {
    val kind: Int
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    companion object {
        @JvmField
        var primary: DorroLioApi? = null

        @JvmField
        var secondary: DorroLioApi? = null

        @JvmStatic
        fun urlEncode(value: String): String {
            // Uses form encoding, so a space becomes "+" and "/" becomes "%2F".
            return URLEncoder.encode(value, "UTF-8")
        }

        @JvmStatic
        fun appSetPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", 0)
        }

        @JvmStatic
        fun storeAppSetIdLastUsedTime(context: Context) {
            val preferences = appSetPreferences(context)
            val currentTimeMillis = System.currentTimeMillis()
            if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
                Log.e("AppSet", "Failed to store app set ID last used time for App " + context.packageName)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        fun parseBlock(json: JSONObject): BlockedUser {
            val block = json.getJSONObject("block")
            val id = block.getString("id")
            val name = block.optString("name")
            return BlockedUser(id, name)
        }

        @JvmStatic
        fun parseBlockedList(array: JSONArray): List<BlockedUser> {
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                val id = item.getString("id")
                val name = item.optString("name")
                BlockedUser(id, name)
            }
        }

        @JvmStatic
        fun parseChallengeEntries(array: JSONArray?): List<ChallengeEntry> {
            if (array == null) {
                return emptyList()
            }
            return (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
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
            val author = json.optString("author", "player")
            val text = json.getString("text")
            // A missing or non-ISO-8601 createdAt falls back to the current time instead of
            // failing the whole comment.
            val createdAt = runCatching { Instant.parse(json.getString("createdAt")).toEpochMilli() }
                .getOrDefault(System.currentTimeMillis())
            val mine = json.optBoolean("mine")
            val parentId = json.optString("parentId")
            // optString returns the text "null" for a JSON null, so that text is treated the same
            // as an absent parent.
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
            // Any picture URL that is not https is dropped.
            val pictureUrl = if (!picture.startsWith("https://")) null else picture
            val plus = json.optJSONObject("plus")
            val plusState = if (plus != null) {
                ServerPlusState(
                    plus.optBoolean("active"),
                    Timestamps.fromJson(plus.opt("until")),
                    Lookups.stringOrNull("source", plus),
                    Lookups.stringOrNull("portalUrl", plus)
                )
            } else {
                null
            }
            return PlayerSummary(id, name, email, pictureUrl, plusState)
        }

        @JvmStatic
        fun parsePlayerState(json: JSONObject): PlayerState {
            val bestsJson = json.optJSONObject("bests")
            // A LinkedHashMap keeps the server's key order.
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
            val name = if (!playerName.isBlank() && playerName != "null") playerName else null
            val blockedJson = json.optJSONArray("blocked")
            // A missing "blocked" array stays null, which is different from an empty list.
            val blocked = if (blockedJson != null) parseBlockedList(blockedJson) else null
            return PlayerState(liked, saved, bestScores, name, blocked)
        }

        @JvmStatic
        fun stringList(key: String, json: JSONObject): List<String> {
            val array = json.optJSONArray(key) ?: return emptyList()
            return (0 until array.length()).map { index -> array.getString(index) }
        }

        // Deletes a whole emoji span when the cursor touches it.
        @JvmStatic
        fun deleteEmojiSpan(editable: Editable, event: KeyEvent, forward: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, N1.x_2::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            if (forward && spanStart == selectionStart || !forward && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    constructor(kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                first = com.google.android.gms.internal.ads.I_2(16)
                second = q.F_2<Any?, Any?>()
                third = GrowableArray(8)
            }
            17 -> third = GrowableArray(8)
            20 -> {
                first = WeakHashMap<Any?, Any?>()
                second = WeakHashMap<Any?, Any?>()
                third = WeakHashMap<Any?, Any?>()
            }
            23 -> {
                first = AtomicReference(f0.i_2.a)
                second = Any()
            }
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
        second = activity.getSystemService("window") as WindowManager
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = context.applicationContext
                second = X2.e_2.o
                third = J2.j()
            }
            else -> {
                // The daily task runs once right away, because the initial delay is 0.
                val scheduler = Executors.newSingleThreadScheduledExecutor()
                second = scheduler
                third = Executors.newSingleThreadExecutor()
                first = context
                // Repeats once every 86400 seconds.
                scheduler.scheduleAtFixedRate(B1.b_2(25, this), 0L, 86400L, TimeUnit.SECONDS)
            }
        }
    }

    constructor(name: String) {
        kind = 22
        // The same node serves as head and tail, so the list starts out empty.
        val head = cn(19, false)
        second = head
        third = head
        first = name
    }

    constructor(api: DorroLioApi, scope: CoroutineScope) {
        kind = 14
        first = api
        second = ArrayList<JSONObject>()
        third = Mutex()
        scope.launch { flushEvents() }
    }

    constructor(app: DorroLioApp, scope: CoroutineScope) {
        kind = 26
        first = scope
        val directory = File(app.cacheDir, "previews")
        directory.mkdirs()
        second = directory
        val previews = h0.u_2<String, Long>()
        // The index maps each "<gameId>.jpg" to its modification time. Other files are ignored,
        // and listFiles returns null when the directory cannot be read.
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name.substringAfterLast('.', "") == "jpg") {
                    previews.put(file.name.substringBeforeLast("."), file.lastModified())
                }
            }
        }
        third = previews
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 4
        first = database
        second = E2.b_2(database, 2)
        third = E2.e_2(database, 0)
    }

    constructor(owner: androidx.lifecycle.x_2) {
        kind = 18
        first = androidx.lifecycle.w_2(owner)
        second = Handler()
    }

    constructor(executor: ExecutorService) {
        kind = 6
        second = Handler(Looper.getMainLooper())
        third = C4.l_2(1, this)
        first = F2.j(executor)
    }

    constructor(filter: C0.E_2) {
        kind = 1
        third = filter
        second = C0.C_2.Unknown
    }

    constructor(view: View) {
        kind = 16
        first = view
        second = lazy(Y0.l_2(0, this))
        third = ViewHelper(view)
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 27
        third = i.E_2()
        first = context
        second = locationManager
    }

    constructor(first: ClientConfig, second: ClientConfig) {
        kind = 13
        this.first = first
        this.second = second
        third = "android/1.3.2 (132)"
    }

    constructor(flow: L5.u_2<*>, other: L5.d_2<*>, transform: y5.f_2) {
        kind = 10
        first = flow
        second = other
        third = transform as p5.i_2
    }

    constructor(metadataRepo: C2.i_2, config: C3.a_2, glyphChecker: N1.d_2, emojiAsDefaultStyleExceptions: Set<*>) {
        kind = 11
        first = config
        second = metadataRepo
        third = glyphChecker
        // Each exception sequence is processed once, with a single match and replaceAll set.
        if (!emojiAsDefaultStyleExceptions.isEmpty()) {
            for (codePoints in emojiAsDefaultStyleExceptions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = L3.m_2(text, 2)
                process(text, 0, text.length, 1, true, callback)
            }
        }
    }

    constructor(map: q.F_2<Any?, Any?>, key: String, callback: y5.a_2) {
        kind = 24
        first = map
        second = key
        third = callback
    }

    constructor(state: X0.C_2<*>, parent: DorroLioApi?) {
        kind = 19
        first = state
        second = parent
        third = state.value
    }

    constructor(root: I0.I_2) {
        kind = 8
        first = root
        second = ArrayList<Any?>()
        third = root
    }

    suspend fun upvoteTip(tipId: String, upvoted: Boolean): Pair<Boolean, Int> {
        val path = "/api/v1/tips/" + urlEncode(tipId) + "/upvote"
        val json = request("POST", path, JSONObject().put("upvoted", upvoted))
        // The server's values win, and the requested state is used only when the response omits
        // "upvoted".
        val isUpvoted = json.optBoolean("upvoted", upvoted)
        val upvotes = json.optInt("upvotes")
        return Pair(isUpvoted, upvotes)
    }

    fun encode(value: l3.a_2, stream: ByteArrayOutputStream) {
        val encoders = first as HashMap<Any?, Any?>
        val writer = S4.e_2(stream, encoders, second as HashMap<Any?, Any?>, third as P4.d_2)
        // Encoding fails when no encoder is registered for l3.a_2.
        val encoder = encoders[l3.a_2::class.java] as P4.d_2?
            ?: throw P4.b_2("No encoder for " + l3.a_2::class.java)
        encoder.a(value, writer)
    }

    /**
     * Keeps three parallel lists in ascending order by primaryKey, then secondaryKey. An equal
     * pair goes after the existing ones. For example, inserting (2.0, 1.0) into [(1.0, 5.0), (2.0,
     * 1.0), (3.0, 0.0)] puts it at index 2.
     */
    fun insertSorted(name: String, primaryKey: Double, secondaryKey: Double) {
        val secondaryKeys = second as ArrayList<Double>
        val primaryKeys = third as ArrayList<Double>
        val names = first as ArrayList<String>
        var index = 0
        while (index < names.size) {
            val currentPrimary = primaryKeys[index]
            val currentSecondary = secondaryKeys[index]
            // When primary keys tie, the secondary key decides the position.
            if (primaryKey < currentPrimary || currentPrimary == primaryKey && secondaryKey < currentSecondary) {
                break
            }
            index++
        }
        names.add(index, name)
        primaryKeys.add(index, primaryKey)
        secondaryKeys.add(index, secondaryKey)
    }

    fun executeOnTaskThread(runnable: Runnable) {
        (first as F2.j).execute(runnable)
    }

    fun hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading")
        val view = third as View? ?: return
        (first as Activity).runOnUiThread(T_2(9, this, view))
    }

    suspend fun loadFeed(extras: List<String>): JSONObject {
        return request(
            "GET",
            "/api/v1/feed" + if (extras.isEmpty()) "" else "?extra=" + URLEncoder.encode(extras.joinToString(","), "UTF-8"),
            null
        )
    }

    fun isNightMode(): Boolean {
        // 0x30 is the Configuration night-mode mask and 32 is UI_MODE_NIGHT_YES.
        return ((first as Activity).resources.configuration.uiMode and 0x30) == 32
    }

    /**
     * Events are taken out of the shared buffer under its lock, so trackEvent can keep adding
     * while the upload runs. The mutex keeps two flushes from sending the same batch.
     */
    suspend fun flushEvents() {
        val mutex = third as Mutex
        mutex.withLock {
            val events = second as ArrayList<JSONObject>
            val batch = synchronized(events) {
                val copy = events.toList()
                events.clear()
                copy
            }
            if (batch.isEmpty()) {
                return
            }
            // Up to three attempts, waiting 1 s, 2 s and then 3 s after each failure. If a later
            // chunk fails, the whole batch is sent again on the next attempt, so chunks that were
            // already accepted are posted again.
            var attempt = 1
            while (attempt < 4) {
                try {
                    // Each request carries at most 200 events. For example, 450 events go out as
                    // 200, 200 and 50.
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
            // Events tracked during the retries stay behind the returned batch, so order is kept.
            // If the batch does not fit under the cap, all of it is dropped, not just part.
            synchronized(events) {
                // Put the batch back unless the buffer would grow past 1000 events.
                if (events.size + batch.size <= 1000) {
                    events.addAll(0, batch)
                }
            }
        }
    }

    fun cachedPreview(gameId: String): CachedPreview? {
        val modified = (third as h0.u_2<String, Long>).get(gameId) ?: return null
        return CachedPreview(File(second as File, "$gameId.jpg"), modified)
    }

    suspend fun gameTips(gameId: String, sort: TipSort, lang: String): GameTips {
        val path = "/api/v1/games/" + urlEncode(gameId) + "/tips?sort=" + sort.key + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        val gameJson = json.optJSONObject("game")
        val game = if (gameJson != null) ApiParser.game(gameJson) else null
        val threads = ApiParser.parseList(json.optJSONArray("threads"), ApiParser::thread)
        return GameTips(game, threads)
    }

    /**
     * This path takes no lock. It reads whatever snapshot setThreadValue last published.
     */
    fun getThreadValue(): Any? {
        val threadId = f0.i_2.b()
        if (threadId == f0.k_2.a) {
            return third
        }
        val values = (first as AtomicReference<f0.j>).get()
        val index = values.a(threadId)
        if (index >= 0) {
            return values.c[index]
        }
        return null
    }

    fun getSystemIdInfo(workSpecId: String?): E2.d_2? {
        val database: i2.f_2 = first as WorkDatabase_Impl
        val query = i2.g.d(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        if (workSpecId == null) {
            query.h(1)
        } else {
            query.j(workSpecId, 1)
        }
        database.b()
        val cursor = database.g(query)
        val info: E2.d_2?
        try {
            val workSpecIdColumn = Lookups.columnIndex(cursor, "work_spec_id")
            val systemIdColumn = Lookups.columnIndex(cursor, "system_id")
            // Only the first matching row is read. When there is no row, the result is null.
            info = if (cursor.moveToFirst()) {
                val id = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                E2.d_2(id, systemId)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.l()
        }
        return info
    }

    /**
     * The low two bits of metadata.c cache the result: 0 means not yet checked, 1 means no glyph,
     * and 2 means the glyph exists. Bit 4 is kept as it is, so each sequence is checked against
     * the font only once.
     */
    fun hasGlyph(text: CharSequence, start: Int, end: Int, metadata: N1.w_2): Boolean {
        if ((metadata.c and 3) == 0) {
            val glyphChecker = third as N1.d_2
            val metadataItem = metadata.b()
            val offset = metadataItem.a(8)
            if (offset != 0) {
                (metadataItem.o as ByteBuffer).getShort(offset + metadataItem.l)
            }
            // One StringBuilder per thread is reused and cleared each time, so no builder is
            // allocated per check.
            val builders = N1.d_2.b
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(text[index])
            }
            val hasGlyph = glyphChecker.a.hasGlyph(builder.toString())
            val exclusion = metadata.c and 4
            metadata.c = if (hasGlyph) exclusion or 2 else exclusion or 1
        }
        return (metadata.c and 3) == 2
    }

    fun insertSystemIdInfo(info: E2.d_2) {
        val database: i2.f_2 = first as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (second as E2.b_2).e(info)
            database.h()
        } finally {
            database.f()
        }
    }

    /**
     * Reports a change when the state's value is no longer the identical object seen at creation,
     * or when any parent in the chain reports a change.
     */
    fun hasChanged(): Boolean {
        if ((first as X.L0_2<*>).value === third) {
            val parent = second as DorroLioApi?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    suspend fun leaderboard(gameId: String): Leaderboard {
        val json = request("GET", "/api/v1/games/$gameId/leaderboard", null)
        val top = json.getJSONArray("top")
        val me = json.optJSONObject("me")
        val entries = (0 until top.length()).map { index ->
            val item = top.getJSONObject(index)
            val rank = item.getInt("rank")
            val name = item.getString("name")
            val score = item.getLong("score")
            val mine = item.optBoolean("mine")
            LeaderboardEntry(rank, score, name, mine)
        }
        // Without "me", both best and rank are null.
        val best = if (me != null) me.getLong("best") else null
        val rank = if (me != null) me.getInt("rank") else null
        val players = json.optInt("players")
        return Leaderboard(entries, best, rank, players)
    }

    suspend fun likeComment(commentId: String, liked: Boolean): Int {
        val json = request("POST", "/api/v1/comments/$commentId/like", JSONObject().put("liked", liked))
        return json.optInt("likes")
    }

    suspend fun me(): Pair<PlayerSummary, PlayerState> {
        val json = request("GET", "/api/v1/me", null)
        val player = parsePlayer(json.getJSONObject("player"))
        val state = parsePlayerState(json.getJSONObject("state"))
        return Pair(player, state)
    }

    /**
     * Elapsed realtime is taken as soon as the response arrives, so ticket timing does not depend
     * on the wall clock.
     */
    suspend fun startRun(gameId: String): RunTicket? {
        val json = request("POST", "/api/v1/runs", JSONObject().put("gameId", gameId))
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val runId = json.optString("runId")
        // A malformed run id or a missing ticket means no run is started, so the caller gets null.
        if (!RunParser.runIdPattern.matches(runId)) {
            return null
        }
        val ticket = json.optString("ticket")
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

    fun notifyOwner() {
        val owner = (first as I0.I_2).y
        if (owner != null) {
            (owner as J0.z_2).A()
        }
    }

    suspend fun submitChallengeEntry(challenge: ChallengeInfo, score: Long, name: String, proof: RunProof?): ChallengeOutcome {
        val body = JSONObject().put("score", score).put("name", name)
        if (proof != null) {
            proof.writeTo(body)
        }
        val json = request("POST", "/api/v1/challenges/" + challenge.code + "/entries", body)
        val players = json.optInt("players", challenge.players)
        val entries = parseChallengeEntries(json.optJSONArray("entries"))
        val updated = challenge.copy(
            players = players,
            entries = if (entries.isEmpty()) challenge.entries else entries,
            best = json.optLong("best"),
            beaten = json.optBoolean("beaten")
        )
        val beat = json.optBoolean("beat")
        val rank = json.optInt("rank")
        return ChallengeOutcome(updated, score, beat, rank, players, true, TournamentParser.progress(json), RunParser.review(json))
    }

    suspend fun postComment(gameId: String, text: String, parentId: String?, author: String?): RemoteComment {
        val body = JSONObject().put("text", text)
        if (parentId != null) {
            body.put("parentId", parentId)
        }
        if (author != null) {
            body.put("author", author)
        }
        val json = request("POST", "/api/v1/games/$gameId/comments", body)
        return parseComment(json.getJSONObject("comment"))
    }

    override fun a_6(): Any {
        val store = (first as F4.c_2).a_6()
        val clock = (second as F4.c_2).a_6() as E4.c_2
        val context = ((third as A3.h_2).m_3 as C1.m_2).l
        return E4.e_2(store as E4.k_2, clock, context)
    }

    /**
     * Any event still queued is run first, so the previous event is delivered before the new one.
     * The new event then jumps ahead of the other queued messages.
     */
    fun postDispatch(event: androidx.lifecycle.n_2) {
        val pending = third as V_2?
        pending?.run()
        val runnable = V_2(first as androidx.lifecycle.w_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    override fun b(): C4.m_2 {
        val source = C4.h_2()
        (third as ExecutorService).execute(bP(7, this, source))
        return source.a
    }

    suspend fun postEvents(events: JSONArray) {
        request("POST", "/api/v1/events", JSONObject().put("events", events))
    }

    override fun c(index: Int, instance: Any?) {
        (third as I0.I_2).B(index, instance as I0.I_2)
    }

    suspend fun postPlacementEvents(events: JSONArray) {
        request("POST", "/api/v1/placements/events", JSONObject().put("events", events))
    }

    suspend fun arena(lang: String): ArenaHome {
        val json = request("GET", "/api/v1/arena?lang=" + urlEncode(lang), null)
        val now = json.optLong("now", System.currentTimeMillis())
        val tournaments = json.optJSONObject("tournaments") ?: JSONObject()
        // The parser gets a copy that includes the server's "now", so the response object itself
        // is not changed.
        val current = TournamentParser.current(JSONObject(tournaments.toString()).put("now", now))
        val activityJson = json.optJSONObject("activity")
        val activity = if (activityJson != null) ApiParser.activity(activityJson) else ActivityPage(emptyList(), null)
        val tipGames = ApiParser.parseList(json.optJSONArray("tipGames"), ApiParser::tipGame)
        return ArenaHome(now, current, activity, tipGames)
    }

    suspend fun submitScore(gameId: String, score: Int, name: String, proof: RunProof?): ScoreResult {
        val body = JSONObject().put("gameId", gameId).put("score", score).put("name", name)
        if (proof != null) {
            proof.writeTo(body)
        }
        val json = request("POST", "/api/v1/scores", body)
        return ScoreResult(
            gameId,
            score,
            json.optLong("best"),
            json.optInt("rank"),
            json.optBoolean("newBest"),
            TournamentParser.progress(json),
            RunParser.review(json)
        )
    }

    /**
     * Pushes the current node onto the stack and makes node current. j() pops it back, so calls
     * must pair up.
     */
    override fun e(node: Any?) {
        (second as ArrayList<Any?>).add(third)
        third = node
    }

    suspend fun postTip(gameId: String, title: String, body: String, author: String?): TipThread {
        val request = JSONObject().put("title", title).put("body", body)
        if (author != null) {
            request.put("author", author)
        }
        val json = request("POST", "/api/v1/games/" + urlEncode(gameId) + "/tips", request)
        return ApiParser.thread(json.getJSONObject("thread"))
    }

    override fun f() {
        (third as I0.I_2).j()
    }

    suspend fun postTipReply(tipId: String, body: String, author: String?): TipReply {
        val request = JSONObject().put("body", body)
        if (author != null) {
            request.put("author", author)
        }
        val json = request("POST", "/api/v1/tips/" + urlEncode(tipId) + "/replies", request)
        return ApiParser.reply(json.getJSONObject("reply"))
    }

    override fun g(from: Int, to: Int, count: Int) {
        (third as I0.I_2).L(from, to, count)
    }

    suspend fun premiumGame(gameId: String): Any? {
        val json = request("GET", "/api/v1/premium/" + urlEncode(gameId), null)
        val game = json.optJSONObject("game")
        if (game != null) {
            return PremiumGameParser.parse(game)
        }
        return null
    }

    // Walks the emoji trie over [start, end) and reports each matched sequence to the callback.
    fun process(text: CharSequence, start: Int, end: Int, maxMatches: Int, replaceAll: Boolean, callback: N1.p_2): Any? {
        val state = oP((second as C2.i_2).n as N1.t_2)
        var index = start
        var codePoint = Character.codePointAt(text, index)
        var matches = 0
        var keepGoing = true
        outer@ while (true) {
            val sequenceStart = index
            while (index < end && matches < maxMatches && keepGoing) {
                val children = (state.b as N1.t_2).a
                val next = if (children == null) null else children.get(codePoint) as N1.t_2?
                val action: Int
                if (state.d != 2) {
                    if (next == null) {
                        state.a()
                        action = 1
                    } else {
                        state.d = 2
                        state.b = next
                        state.f = 1
                        action = 2
                    }
                } else if (next != null) {
                    state.b = next
                    state.f++
                    action = 2
                } else if (codePoint == 0xFE0E) {
                    state.a()
                    action = 1
                } else if (codePoint != 0xFE0F) {
                    val node = state.b as N1.t_2
                    if (node.b != null) {
                        // A single code point counts as a match only when state.b() also agrees.
                        // Longer sequences match on the trie node alone.
                        if (state.f == 1) {
                            if (!state.b()) {
                                state.a()
                                action = 1
                            } else {
                                state.c = state.b as N1.t_2
                                state.a()
                                action = 3
                            }
                        } else {
                            state.c = node
                            state.a()
                            action = 3
                        }
                    } else {
                        state.a()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.e = codePoint
                when (action) {
                    1 -> {
                        index = Character.charCount(Character.codePointAt(text, sequenceStart)) + sequenceStart
                        if (index < end) {
                            codePoint = Character.codePointAt(text, index)
                        }
                        continue@outer
                    }
                    2 -> {
                        index = Character.charCount(codePoint) + index
                        if (index < end) {
                            codePoint = Character.codePointAt(text, index)
                        }
                    }
                    3 -> {
                        // Unless replaceAll is set, a sequence the font can already draw is
                        // skipped without counting toward maxMatches.
                        if (!replaceAll && hasGlyph(text, sequenceStart, index, (state.c as N1.t_2).b)) {
                            continue@outer
                        }
                        keepGoing = callback.q(text, sequenceStart, index, (state.c as N1.t_2).b)
                        matches++
                        continue@outer
                    }
                }
            }
            // A sequence that runs up to end never meets a non-matching code point inside the
            // loop, so it is reported here instead.
            if (state.d == 2 && (state.b as N1.t_2).b != null && (state.f > 1 || state.b()) && matches < maxMatches && keepGoing
                && (replaceAll || !hasGlyph(text, sequenceStart, index, (state.b as N1.t_2).b))
            ) {
                callback.q(text, sequenceStart, index, (state.b as N1.t_2).b)
            }
            return callback.j()
        }
    }

    override fun i(index: Int, count: Int) {
        (third as I0.I_2).P(index, count)
    }

    suspend fun uploadSave(save: CloudSave) {
        val path = "/api/v1/saves/" + urlEncode(save.gameId)
        val body = JSONObject()
        val keys = JSONObject()
        for ((key, value) in save.keys) {
            // Null values are sent as explicit JSON null so that the key stays in the save.
            keys.put(key, value ?: JSONObject.NULL)
        }
        request("PUT", path, body.put("keys", keys).put("ts", save.timestamp))
    }

    override fun j() {
        val stack = second as ArrayList<Any?>
        third = stack.removeAt(stack.size - 1)
    }

    suspend fun recentGames(): List<RecentGame> {
        val json = request("GET", "/api/v1/me/recent", null)
        val recent = json.optJSONArray("recent") ?: return emptyList()
        val games = ArrayList<RecentGame>()
        for (index in 0 until recent.length()) {
            // Entries without an object, a gameId or a parseable time are skipped.
            val item = recent.optJSONObject(index) ?: continue
            val gameId = item.optString("gameId")
            if (gameId.isBlank()) {
                continue
            }
            val at = Timestamps.fromJson(item.opt("at")) ?: continue
            val platform = item.optString("platform")
            games.add(RecentGame(gameId, platform, at))
        }
        return games
    }

    suspend fun activityPage(cursor: String, lang: String, limit: Int): ActivityPage {
        val path = "/api/v1/arena/activity?cursor=" + urlEncode(cursor) + "&limit=" + limit + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        return ApiParser.activity(json)
    }

    fun removeSystemIdInfo(workSpecId: String?) {
        val database: i2.f_2 = first as WorkDatabase_Impl
        database.b()
        val statementCache: i2.i_2 = third as E2.e_2
        val statement = statementCache.a()
        if (workSpecId == null) {
            statement.f(1)
        } else {
            statement.h(workSpecId, 1)
        }
        database.c()
        try {
            statement.v()
            database.h()
        } finally {
            // The statement goes back to the cache even if executing it throws.
            database.f()
            statementCache.c(statement)
        }
    }

    override fun l(index: Int, instance: Any?) {
        // Nodes are inserted bottom-up instead.
    }

    suspend fun reportComment(commentId: String, reason: CommentReportReason, note: String?) {
        request(
            "POST",
            "/api/v1/comments/$commentId/report",
            JSONObject().put("reason", reason.key).put("note", note)
        )
    }

    override fun m(): Any? {
        return third
    }

    suspend fun reportTip(tipId: String, reason: TipReportReason, note: String) {
        val body = JSONObject().put("reason", reason.key)
        // A blank note is left out.
        if (!note.isBlank()) {
            body.put("note", note)
        }
        request("POST", "/api/v1/tips/" + urlEncode(tipId) + "/report", body)
    }

    suspend fun blockActivity(activityId: String, who: String): BlockedUser {
        val json = request("POST", "/api/v1/blocks", JSONObject().put("activityId", activityId).put("who", who))
        return parseBlock(json)
    }

    /**
     * The request runs on the IO dispatcher, so callers may suspend here from the main thread.
     */
    suspend fun request(method: String, path: String, body: JSONObject?): JSONObject {
        return withContext(
            Dispatchers.IO,
            RequestBlock(this, path, method, body, null, 1) as suspend CoroutineScope.() -> JSONObject
        )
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
            // Items that are not objects, or that the parser rejects, are skipped.
            val item = pools.optJSONObject(index)
            val pool = if (item != null) RewardParser.pool(item) else null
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
        // At most three rivals are returned.
        return ApiParser.parseList(json.optJSONArray("rivals"), ApiParser::rival).take(3)
    }

    suspend fun blockedUsers(): List<BlockedUser> {
        val json = request("GET", "/api/v1/blocks", null)
        return parseBlockedList(json.getJSONArray("blocked"))
    }

    suspend fun saveToken(gameId: String): String? {
        val json = request("POST", "/api/v1/saves/" + urlEncode(gameId) + "/token", null)
        val token = json.optString("token")
        // A blank token or the text "null" means there is no token.
        if (!token.isBlank() && token != "null") {
            return token
        }
        return null
    }

    override suspend fun r(collector: L5.e_2<Any?>) {
        val flows = arrayOf(first as L5.d_2<*>, second as L5.d_2<*>)
        val arrayFactory = L5.k_2(third as y5.f_2, null)
        val combiner = M5.o_2(flows, arrayFactory, collector, null)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val scope = I5.r0_2(continuation.context, continuation, 1)
            val result = g6.b_2.G(scope, true, scope, combiner)
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
    }

    /**
     * The thread matching f0.k_2.a uses the plain third field. Every other thread's value sits in
     * the snapshot held by first, which is read without a lock in getThreadValue.
     */
    fun setThreadValue(value: Any?) {
        val threadId = f0.i_2.b()
        if (threadId == f0.k_2.a) {
            third = value
            return
        }
        // Writers serialize on second. A thread seen for the first time gets a new snapshot
        // published through the AtomicReference.
        synchronized(second!!) {
            val values = (first as AtomicReference<f0.j>).get()
            val index = values.a(threadId)
            if (index >= 0) {
                values.c[index] = value
                return
            }
            (first as AtomicReference<f0.j>).set(values.b(threadId, value))
        }
    }

    fun build(): i3.i_2 {
        // All missing properties are reported together, for example "Missing required properties:
        // backendName priority".
        var missing = if (first as String? == null) " backendName" else ""
        if (third as f3.c_2? == null) {
            missing += " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return i3.i_2(first as String, second as ByteArray?, third as f3.c_2)
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    suspend fun challenge(code: String): ChallengeInfo {
        val challenge = request("GET", "/api/v1/challenges/$code", null).getJSONObject("challenge")
        val game = challenge.getJSONObject("game")
        val creator = challenge.getJSONObject("creator")
        val me = challenge.optJSONObject("me")
        val challengeCode = challenge.getString("code")
        // A blank URL falls back to a link built from the requested code.
        val url = challenge.optString("url").ifBlank { "https://games.example/c/$code" }
        val score = challenge.getLong("score")
        val creatorName = creator.optString("name", "player")
        val creatorMine = creator.optBoolean("mine")
        val gameId = game.getString("id")
        val gameTitle = game.optString("title")
        val players = challenge.optInt("players")
        val entries = parseChallengeEntries(challenge.optJSONArray("entries"))
        val best = if (me != null) me.optLong("best") else null
        val beaten = if (me != null) me.optBoolean("beat") else false
        return ChallengeInfo(challengeCode, url, score, creatorName, creatorMine, gameId, gameTitle, players, entries, best, beaten)
    }

    suspend fun signInWithGoogle(idToken: String): AuthResult {
        val json = request("POST", "/api/v1/auth/google", JSONObject().put("idToken", idToken))
        val token = json.getString("token")
        val player = parsePlayer(json.getJSONObject("player"))
        val state = parsePlayerState(json.getJSONObject("state"))
        return AuthResult(token, player, state)
    }

    override fun toString(): String {
        return when (kind) {
            22 -> {
                val builder = StringBuilder(32)
                builder.append(first as String?)
                builder.append('{')
                // The head node is a sentinel, so printing starts at its successor. An array value
                // is printed without the outer brackets that deepToString adds. For example, an
                // IntArray of 1 and 2 prints as "[1, 2]".
                var node = (second as cn).n as cn?
                var separator = ""
                while (node != null) {
                    val value = node.m
                    builder.append(separator)
                    if (value != null && value.javaClass.isArray) {
                        val text = Arrays.deepToString(arrayOf(value))
                        builder.append(text, 1, text.length - 1)
                    } else {
                        builder.append(value)
                    }
                    node = node.n as cn?
                    separator = ", "
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    suspend fun claimReward(poolId: String): RewardClaim {
        val json = request("POST", "/api/v1/rewards/" + urlEncode(poolId) + "/claim", JSONObject())
        var code = RewardParser.stringOrNull("code", json)
        if (code == null || !RewardParser.codePattern.matches(code)) {
            code = null
        }
        // A claim is reported as fulfilled only when the server says so and the code matches
        // codePattern. Otherwise it stays pending and no code is exposed.
        val status = if (RewardParser.stringOrNull("status", json) == "fulfilled" && code != null) "fulfilled" else "pending"
        val fulfilledCode = if (status != "fulfilled") null else code
        val claimedAt = Timestamps.fromJson(json.opt("claimedAt"))
        val poolJson = json.optJSONObject("pool")
        val pool = if (poolJson != null) RewardParser.pool(poolJson) else null
        return RewardClaim(status, fulfilledCode, claimedAt, pool)
    }

    suspend fun tipGames(query: String, lang: String, limit: Int): List<TipGame> {
        val trimmed = query.trim()
        // A query that is empty after trimming leaves out the q parameter entirely.
        val search = if (trimmed.length <= 0) null else trimmed
        val queryPart = if (search != null) "q=" + urlEncode(search) + "&" else null
        val path = "/api/v1/tips/games?" + (queryPart ?: "") + "limit=" + limit + "&lang=" + urlEncode(lang)
        val json = request("GET", path, null)
        return ApiParser.parseList(json.optJSONArray("games"), ApiParser::tipGame)
    }

    /**
     * Resets to the root node with an empty stack.
     */
    fun clear() {
        (second as ArrayList<Any?>).clear()
        third = first
        (first as I0.I_2).O()
    }

    suspend fun tipThread(tipId: String, lang: String): TipThreadDetail {
        val json = request("GET", "/api/v1/tips/" + urlEncode(tipId) + "?lang=" + urlEncode(lang), null)
        val thread = ApiParser.thread(json.getJSONObject("thread"))
        val replies = ApiParser.parseList(json.optJSONArray("replies"), ApiParser::reply)
        return TipThreadDetail(thread, replies)
    }

    suspend fun comments(gameId: String): List<RemoteComment> {
        val json = request("GET", "/api/v1/games/$gameId/comments", null)
        val comments = json.getJSONArray("comments")
        return (0 until comments.length()).map { index -> parseComment(comments.getJSONObject(index)) }
    }

    suspend fun tournament(id: String): TournamentDetail {
        val json = request("GET", "/api/v1/tournaments/" + URLEncoder.encode(id, "UTF-8"), null)
        val tournament = TournamentParser.tournament(json.getJSONObject("tournament"))
        val entriesJson = json.optJSONArray("entries")
        val entries = if (entriesJson != null) {
            (0 until entriesJson.length()).map { index ->
                val item = entriesJson.getJSONObject(index)
                val rank = item.getInt("rank")
                val name = item.optString("name")
                val score = item.optLong("score")
                val runs = item.optInt("runs")
                val mine = item.optBoolean("mine")
                val eligible = item.optBoolean("eligible", true)
                // A null, zero or negative prizeRank means no prize rank. A missing eligible flag
                // counts as eligible.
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
        val allEntries = entries ?: emptyList()
        val meJson = json.optJSONObject("me")
        val standing = if (meJson != null) TournamentParser.standing(meJson) else tournament.me
        val updated = tournament.copy(me = standing)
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
        // Only an http or https URL from the server is used. Otherwise the link is built from the
        // code.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url
        }
        return "https://games.example/c/" + json.getString("code")
    }

    suspend fun currentTournaments(): TournamentsCurrent {
        val json = request("GET", "/api/v1/tournaments/current", null)
        return TournamentParser.current(json)
    }

    fun trackEvent(gameId: String, type: String, extras: Map<String, String>) {
        val events = second as ArrayList<JSONObject>
        // This cap matches the 1000 used when flushEvents puts a failed batch back.
        synchronized(events) {
            // Drop the oldest event once 1000 are buffered.
            if (events.size >= 1000) {
                events.removeAt(0)
            }
            val event = JSONObject().put("gameId", gameId).put("type", type)
                .put("ts", System.currentTimeMillis())
            for ((key, value) in extras) {
                event.put(key, value)
            }
            events.add(event)
        }
    }

    fun dispatchToView(event: C0.o_2) {
        val filter = third as C0.E_2
        val changes = event.a as List<*>
        val size = changes.size
        var index = 0
        while (index < size) {
            if ((changes[index] as C0.w_2).b()) {
                if (second as C0.C_2 == C0.C_2.Dispatching) {
                    val coordinates = first as G0.t_2? ?: throw IllegalStateException("layoutCoordinates not set")
                    C0.v_2.h(event, app.tournament.P(0L), C0.D_2(filter, 0), true)
                }
                second = C0.C_2.NotDispatching
                return
            }
            index++
        }
        val coordinates = first as G0.t_2? ?: throw IllegalStateException("layoutCoordinates not set")
        C0.v_2.h(event, app.tournament.P(0L), A.x0_2(1, this, filter), false)
        if (second as C0.C_2 == C0.C_2.Dispatching) {
            for (changeIndex in 0 until changes.size) {
                (changes[changeIndex] as C0.w_2).a()
            }
            val internalEvent = event.b
            if (internalEvent != null) {
                internalEvent.m = !filter.d
            }
        }
    }

    fun unregister() {
        val map = first as q.F_2<Any?, Any?>
        val key = second as String
        // The list is written back only while callbacks remain.
        val callbacks = map.j(key) as MutableList<Any?>?
        callbacks?.remove(third)
        if (callbacks != null && !callbacks.isEmpty()) {
            map.l(key, callbacks)
        }
    }
}
