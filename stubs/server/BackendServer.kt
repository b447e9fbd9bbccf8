// Stand-in for the DorroLio backend (https://app.example, which can't be had here): a small
// in-memory HTTP server on 127.0.0.1 (the JDK's HttpServer) serving every endpoint that
// app.api.DorroLioApi and the raw request() callers use, answering from what was sent. Its seed
// data (games, players, scores, comments, tips, tournaments, premium games, reward pools) is
// seed.json beside this file, copied to the classpath as server/seed.json.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

object BackendServer {
    private var base: String? = null

    /** The running server's state, for tests that look behind the API. */
    @Volatile var backend: Backend? = null
        private set

    /** Starts the server (once) on 127.0.0.1:[port] (0 picks a free port); returns its base URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        base?.let { return it }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val url = "http://127.0.0.1:" + server.address.port
        val state = Backend(url, loadSeed())
        server.createContext("/") { state.handle(it) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-server").apply { isDaemon = true } }
        server.start()
        backend = state
        base = url
        return url
    }

    private fun loadSeed(): JSONObject {
        val text = BackendServer::class.java.getResourceAsStream("/server/seed.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: File("stubs/server/seed.json").readText()
        return JSONObject(text)
    }
}

/** An error answered as {"error":{"message","code","retryAfterSec"}} with [status]. */
class ApiError(val status: Int, val code: String, message: String, val retryAfter: Int? = null) : Exception(message)

private fun fail(status: Int, code: String, message: String, retryAfter: Int? = null): Nothing =
    throw ApiError(status, code, message, retryAfter)

private fun obj(vararg pairs: Pair<String, Any?>) = JSONObject().apply {
    for ((k, v) in pairs) put(k, v ?: JSONObject.NULL)
}

private fun <T> jsonArray(items: Iterable<T>, map: (T) -> Any?) = JSONArray().apply { items.forEach { put(map(it)) } }

/** One request: who sent it ([player] is "u:<userId>" when signed in, else "d:<device>"). */
class Call(val query: Map<String, String>, val body: JSONObject, val player: String, val userId: String?, val token: String?)

class Backend(private val base: String, seed: JSONObject) {
    private class Player(val id: String, val key: String, var name: String, var named: Boolean = false)
    private class User(val id: String, val sub: String, val email: String, val name: String)
    private class Score(val player: String, val gameId: String, val score: Long, val name: String, val at: Long, val verified: Boolean)
    private class Run(val id: String, val ticket: String, val player: String, val gameId: String, val issuedAt: Long, val expiresAt: Long, val integrity: Boolean, var used: Boolean = false)
    private class Comment(val id: String, val gameId: String, val player: String, val author: String, val text: String, val at: Long, val parentId: String?, val likedBy: MutableSet<String> = HashSet())
    private class Tip(val id: String, val gameId: String, val player: String, val author: String, val title: String, val body: String, val at: Long, var lastAt: Long, val pinned: Boolean, val upvotedBy: MutableSet<String> = HashSet())
    private class Reply(val id: String, val tipId: String, val player: String, val author: String, val body: String, val at: Long)
    private class Entry(val player: String, val name: String, val score: Long, val at: Long)
    private class Challenge(val code: String, val gameId: String, val player: String, val name: String, val score: Long, val at: Long) {
        val created = Entry(player, name, score, at)
        val entries = ArrayList<Entry>()
    }
    private class Tournament(val id: String, val gameId: String, val title: String, val prizeText: String, val startsAt: Long, val endsAt: Long, val prizes: Int, val policy: JSONObject?)
    private class Activity(val id: String, val kind: String, val at: Long, val actor: String, val other: String?, val gameId: String, val score: Long?, val rank: Int?, val code: String?, val text: String)
    private class Pool(val json: JSONObject, val startsAt: Long, val endsAt: Long, val codes: ArrayDeque<String>, val claims: MutableMap<String, Pair<String, Long>> = HashMap())
    private class Standing(val player: String, val name: String, val best: Long, val runs: Int, val eligible: Boolean)

    private val started = System.currentTimeMillis()
    private val random = SecureRandom()
    private var nextId = 1
    private val games = LinkedHashMap<String, JSONObject>()
    private val premium = LinkedHashMap<String, JSONObject>()
    private val players = HashMap<String, Player>()
    private val users = HashMap<String, User>()
    private val tokens = HashMap<String, String>()
    private val scores = ArrayList<Score>()
    private val runs = HashMap<String, Run>()
    private val comments = LinkedHashMap<String, Comment>()
    private val tips = LinkedHashMap<String, Tip>()
    private val replies = LinkedHashMap<String, Reply>()
    private val challenges = LinkedHashMap<String, Challenge>()
    private val tournaments = ArrayList<Tournament>()
    private val activity = ArrayList<Activity>()
    private val pools = LinkedHashMap<String, Pool>()
    private val blocks = HashMap<String, LinkedHashSet<String>>()
    private val saves = HashMap<String, JSONObject>()
    private val saveTokens = HashMap<String, Pair<String, String>>()
    private val posts = HashMap<String, ArrayDeque<Long>>()

    /** Everything accepted by POST /events, /placements/events and the reports, kept for inspection. */
    val events = ArrayList<JSONObject>()
    val placementEvents = ArrayList<JSONObject>()
    val reports = ArrayList<JSONObject>()

    init {
        val minute = 60_000L
        seed.optJSONArray("games")?.let { a -> for (i in 0 until a.length()) a.getJSONObject(i).let { games[it.getString("id")] = it } }
        seed.optJSONArray("premium")?.let { a -> for (i in 0 until a.length()) a.getJSONObject(i).let { premium[it.getString("id")] = it } }
        seed.optJSONArray("players")?.let { a ->
            for (i in 0 until a.length()) a.getJSONObject(i).let { p ->
                val key = p.getString("key")
                players["s:$key"] = Player("s:$key", key, p.getString("name"))
            }
        }
        fun ago(o: JSONObject) = started - o.optLong("agoMin") * minute
        seed.optJSONArray("tournaments")?.let { a ->
            for (i in 0 until a.length()) a.getJSONObject(i).let { t ->
                tournaments += Tournament(t.getString("id"), t.getString("gameId"), t.optString("title"), t.optString("prizeText"),
                    started + t.getLong("startMin") * minute, started + t.getLong("endMin") * minute, t.optInt("prizes", 3), t.optJSONObject("prizePolicy"))
            }
        }
        seed.optJSONArray("scores")?.let { a ->
            val list = (0 until a.length()).map { a.getJSONObject(it) }.sortedBy { -it.optLong("agoMin") }
            for (s in list) recordScore("s:" + s.getString("player"), s.getString("gameId"), s.getLong("score"), nameOf("s:" + s.getString("player")), ago(s), true)
        }
        seed.optJSONArray("comments")?.let { a ->
            for (i in 0 until a.length()) a.getJSONObject(i).let { c ->
                val id = newId("c")
                val pid = "s:" + c.getString("player")
                comments[id] = Comment(id, c.getString("gameId"), pid, nameOf(pid), c.getString("text"), ago(c), null)
            }
        }
        seed.optJSONArray("tips")?.let { a ->
            for (i in 0 until a.length()) a.getJSONObject(i).let { t ->
                val id = newId("tip")
                val pid = "s:" + t.getString("player")
                tips[id] = Tip(id, t.getString("gameId"), pid, nameOf(pid), t.getString("title"), t.getString("body"), ago(t), ago(t), t.optBoolean("pinned"))
                activity += Activity(newId("a"), "tip", ago(t), pid, null, t.getString("gameId"), null, null, null, t.getString("title"))
            }
        }
        seed.optJSONArray("rewards")?.let { a ->
            for (i in 0 until a.length()) a.getJSONObject(i).let { p ->
                val codes = p.optJSONArray("codes")
                pools[p.getString("id")] = Pool(p, started + p.optLong("startMin") * minute, started + p.optLong("endMin") * minute,
                    ArrayDeque((0 until (codes?.length() ?: 0)).map { codes!!.getString(it) }))
            }
        }
    }

    // ---- HTTP ----

    fun handle(ex: HttpExchange) {
        var status = 200
        var json: JSONObject
        val extraHeaders = HashMap<String, String>()
        try {
            val path = ex.requestURI.rawPath
            if (ex.requestMethod == "GET" && path.startsWith("/games/")) return servePage(ex, path.removePrefix("/games/"))
            json = synchronized(this) { dispatch(ex) }
        } catch (e: ApiError) {
            status = e.status
            json = obj("error" to obj("message" to e.message, "code" to e.code, "retryAfterSec" to e.retryAfter))
            e.retryAfter?.let { extraHeaders["Retry-After"] = it.toString() }
        } catch (e: Exception) {
            status = if (e is org.json.JSONException) 400 else 500
            json = obj("error" to obj("message" to (e.message ?: e.toString()), "code" to if (status == 400) "bad_request" else "server_error"))
        }
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        extraHeaders.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The game pages that the feed's and premium games' urls name (the bundled arcade page). */
    private fun servePage(ex: HttpExchange, name: String) {
        val bytes = if (name.matches(Regex("[A-Za-z0-9_.-]+"))) Backend::class.java.getResourceAsStream("/server/games/$name")?.use { it.readBytes() } else null
        ex.responseHeaders.add("Content-Type", if (bytes != null) "text/html; charset=utf-8" else "text/plain")
        val out = bytes ?: "not found".toByteArray()
        ex.sendResponseHeaders(if (bytes != null) 200 else 404, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    private fun dispatch(ex: HttpExchange): JSONObject {
        val method = ex.requestMethod
        val path = ex.requestURI.rawPath.trimEnd('/')
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val text = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        val body = if (text.isBlank()) JSONObject() else JSONObject(text)
        val bearer = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val userId = bearer?.let { tokens[it] }
        // A token that was sent but is unknown (signed out, deleted, expired) is refused, except
        // where the client is signing in or out.
        if (bearer != null && userId == null && path != "/api/v1/auth/google" && path != "/api/v1/auth/logout") {
            fail(401, "unauthorized", "Sign in again")
        }
        val device = ex.requestHeaders.getFirst("X-PP-Device")?.takeIf { it.isNotBlank() }
        val player = userId?.let { "u:$it" } ?: device?.let { "d:$it" } ?: fail(400, "bad_request", "Missing X-PP-Device")
        val call = Call(query, body, player, userId, bearer)
        playerOf(player)
        for ((route, handler) in routes) {
            val m = route.second.matchEntire(path) ?: continue
            if (route.first != method) continue
            val args = m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
            if ((path.startsWith("/api/v1/me") && path != "/api/v1/me/rivals") || path == "/api/v1/plus/play" || path.endsWith("/token")) requireUser(call)
            return handler(call, args)
        }
        if (routes.any { it.first.second.matches(path) }) fail(405, "method_not_allowed", "$method not allowed on $path")
        fail(404, "not_found", "No endpoint $method $path")
    }

    private fun route(spec: String) = spec.substringBefore(' ') to Regex(spec.substringAfter(' ').replace("{}", "([^/]+)"))

    private val routes: List<Pair<Pair<String, Regex>, (Call, List<String>) -> JSONObject>> = listOf(
        route("GET /api/v1/feed") to { c, _ -> feed(c) },
        route("POST /api/v1/runs") to { c, _ -> startRun(c) },
        route("POST /api/v1/scores") to { c, _ -> submitScore(c) },
        route("POST /api/v1/challenges") to { c, _ -> createChallenge(c) },
        route("GET /api/v1/challenges/{}") to { c, a -> obj("challenge" to challengeJson(challengeOf(a[0]), c.player)) },
        route("POST /api/v1/challenges/{}/entries") to { c, a -> challengeEntry(c, challengeOf(a[0])) },
        route("GET /api/v1/tournaments/current") to { c, _ -> tournamentsJson(c.player) },
        route("GET /api/v1/tournaments/{}") to { c, a -> tournamentDetail(c, a[0]) },
        route("GET /api/v1/arena") to { c, _ -> arena(c) },
        route("GET /api/v1/arena/activity") to { c, _ -> activityPage(c, c.query["cursor"]?.toIntOrNull() ?: 0, c.query["limit"]?.toIntOrNull() ?: 20) },
        route("GET /api/v1/me/rivals") to { c, _ -> rivals(c) },
        route("GET /api/v1/games/{}/leaderboard") to { c, a -> leaderboard(c, gameOf(a[0])) },
        route("GET /api/v1/games/{}/comments") to { c, a -> listComments(c, gameOf(a[0])) },
        route("POST /api/v1/games/{}/comments") to { c, a -> postComment(c, gameOf(a[0])) },
        route("POST /api/v1/comments/{}/like") to { c, a -> likeComment(c, commentOf(a[0])) },
        route("POST /api/v1/comments/{}/report") to { c, a -> report(c, "comment", commentOf(a[0]).id) },
        route("DELETE /api/v1/comments/{}") to { c, a -> deleteComment(c, commentOf(a[0])) },
        route("GET /api/v1/blocks") to { c, _ -> obj("blocked" to jsonArray(blocks[c.player].orEmpty()) { blockJson(it) }) },
        route("POST /api/v1/blocks") to { c, _ -> block(c) },
        route("DELETE /api/v1/blocks/{}") to { c, a -> unblock(c, a[0]) },
        route("GET /api/v1/games/{}/tips") to { c, a -> listTips(c, gameOf(a[0])) },
        route("POST /api/v1/games/{}/tips") to { c, a -> postTip(c, gameOf(a[0])) },
        route("GET /api/v1/tips/games") to { c, _ -> tipGames(c) },
        route("GET /api/v1/tips/{}") to { c, a -> tipThread(c, tipOf(a[0])) },
        route("DELETE /api/v1/tips/{}") to { c, a -> deleteTip(c, tipOf(a[0])) },
        route("POST /api/v1/tips/{}/replies") to { c, a -> postReply(c, tipOf(a[0])) },
        route("POST /api/v1/tips/{}/upvote") to { c, a -> upvoteTip(c, tipOf(a[0])) },
        route("POST /api/v1/tips/{}/report") to { c, a -> report(c, "tip", tipOf(a[0]).id) },
        route("GET /api/v1/rewards") to { c, _ -> obj("pools" to jsonArray(pools.values.filter { p -> c.query["gameId"].isNullOrBlank() || p.json.optString("gameId") == c.query["gameId"] }) { poolJson(it, c) }) },
        route("POST /api/v1/rewards/{}/claim") to { c, a -> claim(c, a[0]) },
        route("POST /api/v1/saves/{}/token") to { c, a -> saveToken(c, gameOf(a[0])) },
        route("PUT /api/v1/saves/{}") to { c, a -> putSave(c, gameOf(a[0])) },
        route("GET /api/v1/saves/{}") to { c, a -> getSave(c, gameOf(a[0])) },
        route("GET /api/v1/premium") to { _, _ -> obj("games" to jsonArray(premium.values) { premiumJson(it) }) },
        route("GET /api/v1/premium/{}") to { _, a -> obj("game" to premiumJson(premium[a[0]] ?: fail(404, "not_found", "No premium game ${a[0]}"))) },
        route("GET /api/v1/me") to { c, _ -> obj("player" to playerJson(users.getValue(c.userId!!)), "state" to stateJson(c.player)) },
        route("DELETE /api/v1/me") to { c, _ -> deleteAccount(c) },
        route("GET /api/v1/me/recent") to { c, _ -> recent(c) },
        route("POST /api/v1/auth/google") to { c, _ -> signIn(c) },
        route("POST /api/v1/auth/logout") to { c, _ -> obj("ok" to true).also { c.token?.let(tokens::remove) } },
        route("POST /api/v1/plus/play") to { c, _ -> plusPlay(c) },
        route("POST /api/v1/events") to { c, _ -> accept(c, events) },
        route("POST /api/v1/placements/events") to { c, _ -> accept(c, placementEvents) },
    )

    // ---- Lookups and helpers ----

    private fun now() = System.currentTimeMillis()
    private fun newId(prefix: String) = prefix + "_" + (nextId++)
    private fun randomHex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun playerOf(id: String): Player = players.getOrPut(id) {
        val hash = MessageDigest.getInstance("SHA-256").digest(id.toByteArray()).joinToString("") { "%02x".format(it) }
        val user = if (id.startsWith("u:")) users[id.removePrefix("u:")] else null
        Player(id, "pk_" + hash.take(12), user?.name?.substringBefore(' ')?.takeIf { it.length >= 2 } ?: "player")
    }

    private fun nameOf(id: String) = playerOf(id).name
    private fun playerByKey(key: String) = players.values.firstOrNull { it.key == key }
    private fun blocked(viewer: String, author: String) = blocks[viewer]?.contains(author) == true

    private fun requireUser(c: Call) {
        if (c.userId == null || users[c.userId] == null) fail(401, "unauthorized", "Sign in first")
    }

    private fun gameOf(id: String): String {
        if (!games.containsKey(id) && !premium.containsKey(id)) fail(404, "not_found", "No game $id")
        return id
    }

    private fun commentOf(id: String) = comments[id] ?: fail(404, "not_found", "No comment $id")
    private fun tipOf(id: String) = tips[id] ?: fail(404, "not_found", "No tip $id")
    private fun challengeOf(code: String) = challenges[code] ?: fail(404, "not_found", "No challenge $code")

    private fun gameRef(id: String): JSONObject {
        val g = games[id] ?: premium[id] ?: JSONObject().put("id", id)
        return obj("id" to id, "title" to g.optString("title"), "emoji" to g.optString("emoji"),
            "coverTop" to g.optString("coverTop"), "coverBottom" to g.optString("coverBottom"))
    }

    private fun absolute(url: String) = if (url.startsWith("/")) base + url else url

    /** The checked player name of a score or challenge: 2 to 20 characters. */
    private fun checkedName(c: Call): String {
        val name = c.body.optString("name").trim()
        if (name.length !in 2..20) fail(422, "validation", "The player name must be 2 to 20 characters")
        playerOf(c.player).apply { this.name = name; named = true }
        return name
    }

    private fun checkedScore(c: Call): Long {
        val score = c.body.optLong("score", -1)
        if (score < 0) fail(422, "validation", "The score must be a number of at least 0")
        return score
    }

    /** More than [max] posts of one [kind] in a minute answer 429 until the oldest leaves the minute. */
    private fun rateLimit(c: Call, kind: String, max: Int = 10) {
        val times = posts.getOrPut(c.player + "|" + kind) { ArrayDeque() }
        val t = now()
        while (times.isNotEmpty() && t - times.first() >= 60_000L) times.removeFirst()
        if (times.size >= max) {
            val wait = ((times.first() + 60_000L - t + 999) / 1000).toInt().coerceAtLeast(1)
            fail(429, "rate_limited", "Too many posts, try again in $wait s", wait)
        }
        times.addLast(t)
    }

    private fun authorName(c: Call): String {
        val sent = c.body.optString("author").trim().takeIf { !c.body.isNull("author") && it.length in 2..20 }
        return sent ?: nameOf(c.player)
    }

    // ---- Feed, runs, scores and leaderboards ----

    private fun counts(id: String): JSONObject {
        val seed = games[id]?.optJSONObject("counts") ?: JSONObject()
        fun n(key: String) = seed.optInt(key)
        return obj("likes" to n("likes"), "saves" to n("saves"),
            "comments" to n("comments") + comments.values.count { it.gameId == id },
            "shares" to n("shares") + challenges.values.count { it.gameId == id },
            "plays" to n("plays") + runs.values.count { it.gameId == id })
    }

    private fun feed(c: Call): JSONObject {
        val extra = c.query["extra"].orEmpty().split(',').filter { it.isNotBlank() }.toSet()
        val list = games.values.filter { it.has("url") && it.getString("id") !in extra }.map { g ->
            val out = JSONObject(g.toString())
            out.remove("counts"); out.remove("bundled")
            out.put("url", absolute(g.getString("url")))
            val n = counts(g.getString("id"))
            n.keys().forEach { out.put(it, n.get(it)) }
            out
        }
        val extraCounts = JSONObject()
        extra.filter { games.containsKey(it) }.forEach { extraCounts.put(it, counts(it)) }
        return obj("games" to JSONArray(list), "extraCounts" to extraCounts, "now" to now())
    }

    private fun startRun(c: Call): JSONObject {
        val gameId = gameOf(c.body.optString("gameId"))
        val t = now()
        // A live tournament whose prize policy requires integrity asks for a Play Integrity token.
        val integrity = liveTournament(gameId)?.policy?.optBoolean("requireIntegrity") == true
        val run = Run("run_" + randomHex(8), "tk_" + randomHex(16), c.player, gameId, t, t + 6 * 3_600_000L, integrity)
        runs[run.id] = run
        return obj("runId" to run.id, "ticket" to run.ticket, "seed" to (random.nextInt().toLong() and 0xFFFFFFFFL),
            "issuedAt" to run.issuedAt, "expiresAt" to run.expiresAt, "integrity" to if (integrity) "request" else "skip")
    }

    /** Checks the run proof of a score; the run's ticket is used once. A run that asked for integrity needs a token whose nonce is its ticket. */
    private fun verifyRun(c: Call, gameId: String): JSONObject {
        val runId = c.body.optString("runId")
        val run = runs[runId]
        val reasons = ArrayList<String>()
        when {
            runId.isBlank() -> reasons += "no_ticket"
            run == null || run.ticket != c.body.optString("ticket") || run.player != c.player || run.gameId != gameId -> reasons += "ticket_mismatch"
            run.used -> reasons += "ticket_used"
            now() > run.expiresAt -> reasons += "ticket_expired"
            run.integrity && c.body.optString("integrityToken").isBlank() -> reasons += "no_integrity_token"
            run.integrity && integrityNonce(c.body.optString("integrityToken")) != run.ticket -> reasons += "integrity_mismatch"
        }
        val verified = reasons.isEmpty()
        if (verified) run!!.used = true
        return obj("id" to (run?.id ?: newId("run")), "outcome" to if (verified) "verified" else "unverified",
            "reasons" to JSONArray(reasons), "prizeEligible" to verified)
    }

    /** The nonce of a Play Integrity token as the stand-in makes it (base64url JSON of the verdict); null when unreadable. */
    private fun integrityNonce(token: String) =
        runCatching { JSONObject(String(Base64.getUrlDecoder().decode(token), Charsets.UTF_8)).optString("nonce") }.getOrNull()

    private fun recordScore(player: String, gameId: String, score: Long, name: String, at: Long, verified: Boolean): Boolean {
        val before = best(player, gameId)
        scores += Score(player, gameId, score, name, at, verified)
        val newBest = before == null || score > before
        if (newBest) activity += Activity(newId("a"), "score", at, player, null, gameId, score, rankOf(player, gameId), null, "")
        return newBest
    }

    private fun best(player: String, gameId: String) = scores.filter { it.player == player && it.gameId == gameId }.maxOfOrNull { it.score }

    /** Each player's best on a game, highest first (the earlier score first on a tie). */
    private fun ranking(gameId: String): List<Score> = scores.filter { it.gameId == gameId }
        .groupBy { it.player }.values.map { list -> list.sortedWith(compareBy({ -it.score }, { it.at })).first() }
        .sortedWith(compareBy({ -it.score }, { it.at }))

    private fun rankOf(player: String, gameId: String) = ranking(gameId).indexOfFirst { it.player == player } + 1

    private fun submitScore(c: Call): JSONObject {
        val gameId = gameOf(c.body.optString("gameId"))
        val score = checkedScore(c)
        val name = checkedName(c)
        val run = verifyRun(c, gameId)
        val live = liveTournament(gameId)
        val before = live?.let { standings(it).indexOfFirst { s -> s.player == c.player } + 1 } ?: 0
        val newBest = recordScore(c.player, gameId, score, name, now(), run.getBoolean("prizeEligible"))
        val out = obj("best" to best(c.player, gameId), "rank" to rankOf(c.player, gameId), "newBest" to newBest, "run" to run)
        live?.let { out.put("tournament", tournamentRun(it, c.player, before)) }
        return out
    }

    private fun leaderboard(c: Call, gameId: String): JSONObject {
        val ranking = ranking(gameId)
        val mine = ranking.indexOfFirst { it.player == c.player }
        val top = ranking.take(50).mapIndexed { i, s -> obj("rank" to i + 1, "name" to s.name, "score" to s.score, "mine" to (s.player == c.player)) }
        val out = obj("top" to JSONArray(top), "players" to ranking.size)
        if (mine >= 0) out.put("me", obj("best" to ranking[mine].score, "rank" to mine + 1))
        return out
    }

    // ---- Tournaments ----

    private fun phase(t: Tournament) = now().let { if (it < t.startsAt) "upcoming" else if (it >= t.endsAt) "ended" else "live" }
    private fun liveTournament(gameId: String) = tournaments.firstOrNull { it.gameId == gameId && phase(it) == "live" }

    /** Entries of a tournament: each player's best score played between its start and end. */
    private fun standings(t: Tournament): List<Standing> {
        val signInRequired = t.policy?.optBoolean("signInRequired") == true
        val verifiedOnly = t.policy?.optBoolean("verifiedOnly") == true
        return scores.filter { it.gameId == t.gameId && it.at >= t.startsAt && it.at < t.endsAt }.groupBy { it.player }
            .map { (player, list) ->
                val top = list.sortedWith(compareBy({ -it.score }, { it.at })).first()
                val eligible = (!signInRequired || !player.startsWith("d:")) && (!verifiedOnly || list.any { it.verified })
                Standing(player, top.name, top.score, list.size, eligible)
            }.sortedByDescending { it.best }
    }

    private fun prizeRank(t: Tournament, list: List<Standing>, player: String): Int? {
        val r = list.filter { it.eligible }.indexOfFirst { it.player == player } + 1
        return if (r in 1..t.prizes) r else null
    }

    private fun standingJson(t: Tournament, list: List<Standing>, player: String): JSONObject? {
        val i = list.indexOfFirst { it.player == player }
        if (i < 0) return null
        val s = list[i]
        val eligibleBest = scores.filter { it.player == player && it.gameId == t.gameId && it.at >= t.startsAt && it.at < t.endsAt && (it.verified || t.policy?.optBoolean("verifiedOnly") != true) }.maxOfOrNull { it.score }
        return obj("rank" to i + 1, "best" to s.best, "runs" to s.runs, "eligible" to s.eligible, "prizeRank" to prizeRank(t, list, player), "eligibleBest" to eligibleBest)
    }

    private fun tournamentJson(t: Tournament, viewer: String): JSONObject {
        val list = standings(t)
        val phase = phase(t)
        val g = gameRef(t.gameId)
        val out = obj("id" to t.id, "gameId" to t.gameId, "title" to t.title, "prizeText" to t.prizeText, "startsAt" to t.startsAt,
            "endsAt" to t.endsAt, "phase" to phase, "closed" to (phase == "ended"), "players" to list.size,
            "game" to obj("id" to t.gameId, "title" to g.optString("title"), "emoji" to g.optString("emoji")),
            "winners" to if (phase != "ended") JSONArray() else JSONArray(list.take(3).mapIndexed { i, s -> obj("rank" to i + 1, "score" to s.best, "name" to s.name) }))
        t.policy?.let { out.put("prizePolicy", it) }
        standingJson(t, list, viewer)?.let { out.put("me", it) }
        return out
    }

    private fun tournamentRun(t: Tournament, player: String, previousRank: Int): JSONObject {
        val list = standings(t)
        val rank = list.indexOfFirst { it.player == player } + 1
        val s = list[rank - 1]
        return obj("id" to t.id, "rank" to rank, "previousRank" to previousRank.takeIf { it > 0 }, "best" to s.best,
            "players" to list.size, "endsAt" to t.endsAt, "improved" to (previousRank == 0 || rank < previousRank),
            "eligible" to s.eligible, "prizeRank" to prizeRank(t, list, player))
    }

    private fun tournamentsJson(viewer: String): JSONObject {
        val byPhase = tournaments.groupBy { phase(it) }
        val out = obj("now" to now(),
            "active" to jsonArray(byPhase["live"].orEmpty().sortedBy { it.endsAt }) { tournamentJson(it, viewer) },
            "upcoming" to jsonArray(byPhase["upcoming"].orEmpty().sortedBy { it.startsAt }) { tournamentJson(it, viewer) })
        byPhase["ended"]?.maxByOrNull { it.endsAt }?.let { out.put("lastEnded", tournamentJson(it, viewer)) }
        return out
    }

    private fun tournamentDetail(c: Call, id: String): JSONObject {
        val t = tournaments.firstOrNull { it.id == id } ?: fail(404, "not_found", "No tournament $id")
        val list = standings(t)
        val entries = list.take(100).mapIndexed { i, s ->
            obj("rank" to i + 1, "name" to s.name, "score" to s.best, "runs" to s.runs, "mine" to (s.player == c.player),
                "eligible" to s.eligible, "prizeRank" to prizeRank(t, list, s.player))
        }
        val out = obj("tournament" to tournamentJson(t, c.player), "entries" to JSONArray(entries), "players" to list.size)
        standingJson(t, list, c.player)?.let { out.put("me", it) }
        return out
    }

    // ---- Challenges ----

    private fun createChallenge(c: Call): JSONObject {
        val gameId = gameOf(c.body.optString("gameId"))
        val score = checkedScore(c)
        val name = checkedName(c)
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789"
        var code: String
        do code = (1..8).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("") while (challenges.containsKey(code))
        challenges[code] = Challenge(code, gameId, c.player, name, score, now())
        activity += Activity(newId("a"), "challenge", now(), c.player, null, gameId, score, null, code, "")
        return obj("code" to code, "url" to "https://arcade.example/c/$code")
    }

    /** The creator's score first among the entrants' bests, highest first. */
    private fun challengeBoard(ch: Challenge): List<Entry> {
        val bests = ch.entries.groupBy { it.player }.values.map { l -> l.maxByOrNull { it.score }!! }
        return (bests + ch.created).sortedWith(compareBy({ -it.score }, { it.at }))
    }

    private fun challengeEntries(ch: Challenge, viewer: String) = jsonArray(challengeBoard(ch).withIndex()) { (i, e) ->
        val creator = e === ch.created
        obj("rank" to i + 1, "name" to e.name, "score" to e.score, "mine" to (e.player == viewer), "creator" to creator, "beat" to (!creator && e.score > ch.score))
    }

    private fun challengeJson(ch: Challenge, viewer: String): JSONObject {
        val out = obj("code" to ch.code, "url" to "https://arcade.example/c/${ch.code}", "score" to ch.score,
            "creator" to obj("name" to ch.name, "mine" to (ch.player == viewer), "key" to playerOf(ch.player).key),
            "game" to gameRef(ch.gameId), "players" to challengeBoard(ch).size, "entries" to challengeEntries(ch, viewer))
        ch.entries.filter { it.player == viewer }.maxOfOrNull { it.score }?.let { out.put("me", obj("best" to it, "beat" to (it > ch.score))) }
        return out
    }

    private fun challengeEntry(c: Call, ch: Challenge): JSONObject {
        val score = checkedScore(c)
        val name = checkedName(c)
        val run = verifyRun(c, ch.gameId)
        val live = liveTournament(ch.gameId)
        val before = live?.let { standings(it).indexOfFirst { s -> s.player == c.player } + 1 } ?: 0
        val beatBefore = ch.entries.any { it.player == c.player && it.score > ch.score }
        val entry = Entry(c.player, name, score, now())
        ch.entries += entry
        recordScore(c.player, ch.gameId, score, name, entry.at, run.getBoolean("prizeEligible"))
        if (score > ch.score && !beatBefore && c.player != ch.player) {
            activity += Activity(newId("a"), "challenge_beat", entry.at, c.player, ch.player, ch.gameId, score, null, ch.code, "")
        }
        val board = challengeBoard(ch)
        val myBest = ch.entries.filter { it.player == c.player }.maxOf { it.score }
        val out = obj("players" to board.size, "entries" to challengeEntries(ch, c.player), "best" to myBest, "beaten" to (myBest > ch.score),
            "beat" to (score > ch.score), "rank" to board.indexOfFirst { it.player == c.player && it !== ch.created } + 1, "run" to run)
        live?.let { out.put("tournament", tournamentRun(it, c.player, before)) }
        return out
    }

    // ---- Arena: activity, rivals, tip games ----

    private fun participant(id: String) = playerOf(id).let { obj("key" to it.key, "name" to it.name) }

    private fun activityFor(viewer: String): List<JSONObject> {
        val ended = tournaments.filter { phase(it) == "ended" }.mapNotNull { t ->
            val w = standings(t).firstOrNull() ?: return@mapNotNull null
            Activity("a_t_" + t.id, "tournament", t.endsAt, w.player, null, t.gameId, w.best, 1, null, t.title) to t
        }
        val all = activity.map { it to null } + ended
        return all.filter { (a, _) -> !blocked(viewer, a.actor) && (a.other == null || !blocked(viewer, a.other)) }
            .sortedByDescending { it.first.at }.map { (a, t) ->
                val o = obj("id" to a.id, "kind" to a.kind, "at" to a.at, "actor" to participant(a.actor), "game" to gameRef(a.gameId), "text" to a.text.ifEmpty { activityText(a) })
                a.other?.let { o.put("other", participant(it)) }
                a.score?.let { o.put("score", it) }
                a.rank?.let { o.put("rank", it) }
                a.code?.let { o.put("challengeCode", it) }
                t?.let { o.put("tournamentId", it.id).put("players", standings(it).size) }
                o
            }
    }

    /** Who did what on which game, for the score and challenge items (sent as their text). */
    private fun activityText(a: Activity): String {
        val game = gameRef(a.gameId).optString("title")
        return when (a.kind) {
            "score" -> "${nameOf(a.actor)} scored ${a.score} in $game" + (a.rank?.let { " (#$it)" } ?: "")
            "challenge" -> "${nameOf(a.actor)} challenged everyone to beat ${a.score} in $game"
            "challenge_beat" -> "${nameOf(a.actor)} beat ${a.other?.let(::nameOf)}'s challenge in $game with ${a.score}"
            else -> ""
        }
    }

    private fun activityPage(c: Call, offset: Int, limit: Int): JSONObject {
        val all = activityFor(c.player)
        val n = limit.coerceIn(1, 50)
        val page = all.drop(offset.coerceAtLeast(0)).take(n)
        val next = offset + page.size
        return obj("items" to JSONArray(page), "nextCursor" to if (next < all.size) next.toString() else null)
    }

    private fun arena(c: Call): JSONObject {
        val tipGames = tipGameItems(c, null).filter { it.optInt("threads") > 0 }.take(6)
        return obj("now" to now(), "tournaments" to tournamentsJson(c.player).apply { remove("now") },
            "activity" to activityPage(c, 0, 20), "tipGames" to JSONArray(tipGames))
    }

    private fun rivals(c: Call): JSONObject {
        val list = ArrayList<JSONObject>()
        for (gameId in scores.filter { it.player == c.player }.map { it.gameId }.distinct()) {
            val ranking = ranking(gameId).filter { !blocked(c.player, it.player) }
            val i = ranking.indexOfFirst { it.player == c.player }
            if (i < 0) continue
            val mine = ranking[i].score
            for ((j, direction) in listOf(i - 1 to "ahead", i + 1 to "behind")) {
                val r = ranking.getOrNull(j) ?: continue
                val code = challenges.values.lastOrNull { it.player == r.player && it.gameId == gameId }?.code ?: ""
                list += obj("key" to playerOf(r.player).key, "name" to r.name, "direction" to direction, "game" to gameRef(gameId),
                    "theirScore" to r.score, "myScore" to mine, "at" to r.at, "challengeCode" to code)
            }
        }
        return obj("rivals" to JSONArray(list.sortedWith(compareBy({ it.getString("direction") != "ahead" }, { -it.getLong("at") })).take(3)))
    }

    // ---- Comments ----

    private fun commentJson(cm: Comment, viewer: String) = obj("id" to cm.id, "author" to cm.author, "text" to cm.text,
        "createdAt" to Instant.ofEpochMilli(cm.at).toString(), "mine" to (cm.player == viewer), "parentId" to cm.parentId,
        "likes" to cm.likedBy.size, "liked" to (viewer in cm.likedBy), "authorKey" to playerOf(cm.player).key)

    private fun listComments(c: Call, gameId: String) = obj("comments" to jsonArray(
        comments.values.filter { it.gameId == gameId && !blocked(c.player, it.player) }.sortedByDescending { it.at }) { commentJson(it, c.player) })

    private fun postComment(c: Call, gameId: String): JSONObject {
        val text = c.body.optString("text").trim()
        if (text.isEmpty()) fail(422, "validation", "The comment is empty")
        if (text.length > 500) fail(422, "validation", "A comment has at most 500 characters")
        val parent = c.body.optString("parentId").takeIf { it.isNotBlank() && !c.body.isNull("parentId") }
        if (parent != null && comments[parent]?.gameId != gameId) fail(404, "not_found", "No comment $parent")
        rateLimit(c, "comment")
        val cm = Comment(newId("c"), gameId, c.player, authorName(c), text, now(), parent)
        comments[cm.id] = cm
        return obj("comment" to commentJson(cm, c.player))
    }

    private fun likeComment(c: Call, cm: Comment): JSONObject {
        if (c.body.optBoolean("liked", true)) cm.likedBy += c.player else cm.likedBy -= c.player
        return obj("likes" to cm.likedBy.size, "liked" to (c.player in cm.likedBy))
    }

    private fun deleteComment(c: Call, cm: Comment): JSONObject {
        if (cm.player != c.player) fail(403, "forbidden", "Only its author can delete a comment")
        comments.values.removeIf { it.id == cm.id || it.parentId == cm.id }
        return obj("ok" to true)
    }

    private fun report(c: Call, kind: String, id: String): JSONObject {
        val reason = c.body.optString("reason")
        if (reason !in setOf("spam", "abuse", "other")) fail(422, "validation", "Unknown report reason")
        reports += obj("kind" to kind, "id" to id, "reason" to reason, "note" to c.body.optString("note").takeIf { !c.body.isNull("note") }, "by" to c.player, "at" to now())
        return obj("ok" to true)
    }

    // ---- Blocks ----

    private fun blockJson(id: String) = playerOf(id).let { obj("id" to it.key, "name" to it.name) }

    private fun block(c: Call): JSONObject {
        val b = c.body
        val author = when {
            b.has("commentId") -> commentOf(b.getString("commentId")).player
            b.has("tipId") -> tips[b.getString("tipId")]?.player ?: replies[b.getString("tipId")]?.player ?: fail(404, "not_found", "No tip")
            b.has("activityId") -> {
                val item = activityFor(c.player).firstOrNull { it.getString("id") == b.getString("activityId") } ?: fail(404, "not_found", "No activity item")
                val who = item.optJSONObject(if (b.optString("who") == "other") "other" else "actor") ?: fail(422, "validation", "Nobody to block")
                playerByKey(who.getString("key"))!!.id
            }
            else -> fail(422, "validation", "Name a comment, tip or activity item")
        }
        if (author == c.player) fail(422, "validation", "You can't block yourself")
        blocks.getOrPut(c.player) { LinkedHashSet() } += author
        return obj("block" to blockJson(author))
    }

    private fun unblock(c: Call, key: String): JSONObject {
        playerByKey(key)?.let { blocks[c.player]?.remove(it.id) }
        return obj("ok" to true)
    }

    // ---- Tips ----

    private fun authorJson(id: String, name: String) = obj("name" to name, "key" to playerOf(id).key, "pro" to false, "official" to false)

    private fun tipJson(t: Tip, viewer: String) = obj("id" to t.id, "gameId" to t.gameId, "title" to t.title, "body" to t.body,
        "author" to authorJson(t.player, t.author), "createdAt" to t.at, "lastActivityAt" to t.lastAt, "upvotes" to t.upvotedBy.size,
        "upvoted" to (viewer in t.upvotedBy), "replies" to replies.values.count { it.tipId == t.id && !blocked(viewer, it.player) },
        "pinned" to t.pinned, "status" to "published", "mine" to (t.player == viewer), "slowModeSec" to 0)

    private fun replyJson(r: Reply, viewer: String) = obj("id" to r.id, "threadId" to r.tipId, "body" to r.body,
        "author" to authorJson(r.player, r.author), "createdAt" to r.at, "upvotes" to 0, "upvoted" to false, "status" to "published", "mine" to (r.player == viewer))

    private fun visibleTips(viewer: String, gameId: String) = tips.values.filter { it.gameId == gameId && !blocked(viewer, it.player) }

    private fun listTips(c: Call, gameId: String): JSONObject {
        val list = visibleTips(c.player, gameId).let { l ->
            if (c.query["sort"] == "new") l.sortedByDescending { it.at }
            else l.sortedWith(compareBy({ !it.pinned }, { -it.upvotedBy.size }, { -it.lastAt }))
        }
        return obj("game" to gameRef(gameId), "threads" to jsonArray(list) { tipJson(it, c.player) })
    }

    private fun tipGameItems(c: Call, q: String?): List<JSONObject> = games.keys
        .filter { q == null || games[it]!!.optString("title").contains(q, ignoreCase = true) || it.contains(q, ignoreCase = true) }
        .map { id ->
            val list = visibleTips(c.player, id)
            val top = list.maxWithOrNull(compareBy({ it.upvotedBy.size }, { it.lastAt }))
            val o = gameRef(id).put("threads", list.size)
                .put("posts", list.size + replies.values.count { r -> list.any { it.id == r.tipId } && !blocked(c.player, r.player) })
                .put("lastActivityAt", list.maxOfOrNull { it.lastAt } ?: 0L)
            top?.let { o.put("topTip", obj("id" to it.id, "title" to it.title, "body" to it.body, "upvotes" to it.upvotedBy.size, "author" to authorJson(it.player, it.author))) }
            o
        }.sortedByDescending { it.getLong("lastActivityAt") }

    private fun tipGames(c: Call) = obj("games" to JSONArray(
        tipGameItems(c, c.query["q"]?.trim()?.takeIf { it.isNotEmpty() }).take((c.query["limit"]?.toIntOrNull() ?: 20).coerceIn(1, 50))))

    private fun postTip(c: Call, gameId: String): JSONObject {
        val title = c.body.optString("title").trim()
        val body = c.body.optString("body").trim()
        if (title.isEmpty() || title.length > 80) fail(422, "validation", "A tip title has 1 to 80 characters")
        if (body.isEmpty() || body.length > 1000) fail(422, "validation", "A tip has 1 to 1000 characters")
        rateLimit(c, "tip")
        val t = now()
        val tip = Tip(newId("tip"), gameId, c.player, authorName(c), title, body, t, t, false)
        tips[tip.id] = tip
        activity += Activity(newId("a"), "tip", t, c.player, null, gameId, null, null, null, title)
        return obj("thread" to tipJson(tip, c.player))
    }

    private fun tipThread(c: Call, tip: Tip): JSONObject {
        if (blocked(c.player, tip.player)) fail(404, "not_found", "No tip ${tip.id}")
        return obj("thread" to tipJson(tip, c.player),
            "replies" to jsonArray(replies.values.filter { it.tipId == tip.id && !blocked(c.player, it.player) }.sortedBy { it.at }) { replyJson(it, c.player) })
    }

    private fun postReply(c: Call, tip: Tip): JSONObject {
        val body = c.body.optString("body").trim()
        if (body.isEmpty() || body.length > 1000) fail(422, "validation", "A reply has 1 to 1000 characters")
        rateLimit(c, "reply")
        val r = Reply(newId("r"), tip.id, c.player, authorName(c), body, now())
        replies[r.id] = r
        tip.lastAt = r.at
        return obj("reply" to replyJson(r, c.player))
    }

    private fun upvoteTip(c: Call, tip: Tip): JSONObject {
        if (c.body.optBoolean("upvoted", true)) tip.upvotedBy += c.player else tip.upvotedBy -= c.player
        return obj("upvoted" to (c.player in tip.upvotedBy), "upvotes" to tip.upvotedBy.size)
    }

    private fun deleteTip(c: Call, tip: Tip): JSONObject {
        if (tip.player != c.player) fail(403, "forbidden", "Only its author can delete a tip")
        tips.remove(tip.id)
        replies.values.removeIf { it.tipId == tip.id }
        activity.removeIf { it.kind == "tip" && it.actor == tip.player && it.text == tip.title && it.gameId == tip.gameId }
        return obj("ok" to true)
    }

    // ---- Reward pools ----

    private fun eligible(p: Pool, player: String): Boolean {
        val gameId = p.json.optString("gameId")
        val t = now()
        if (t < p.startsAt || t >= p.endsAt) return false
        return when (p.json.optString("kind", "threshold")) {
            "top" -> rankOf(player, gameId).let { it in 1..p.json.optInt("topN") }
            else -> (best(player, gameId) ?: -1) >= p.json.optLong("minScore")
        }
    }

    private fun poolJson(p: Pool, c: Call): JSONObject {
        val out = JSONObject(p.json.toString())
        listOf("codes", "startMin", "endMin").forEach { out.remove(it) }
        val gameId = p.json.optString("gameId")
        val claim = p.claims[c.player]
        out.put("startsAt", p.startsAt).put("endsAt", p.endsAt).put("hasCodes", true).put("remaining", p.codes.size)
            .put("soldOut", p.codes.isEmpty()).put("dailyCapReached", false).put("signedIn", c.userId != null)
            .put("eligible", eligible(p, c.player)).put("best", best(c.player, gameId) ?: JSONObject.NULL)
            .put("rank", rankOf(c.player, gameId).takeIf { it > 0 } ?: JSONObject.NULL)
            .put("claimed", claim != null).put("status", if (claim != null) "fulfilled" else "none")
        claim?.let { out.put("code", it.first).put("claimedAt", it.second) }
        return out
    }

    private fun claim(c: Call, poolId: String): JSONObject {
        val p = pools[poolId] ?: fail(404, "not_found", "No reward pool $poolId")
        if (p.claims[c.player] == null) {
            if (!eligible(p, c.player)) fail(403, "not_eligible", "Your score does not reach this reward yet")
            val code = p.codes.removeFirstOrNull() ?: fail(409, "sold_out", "All codes are gone")
            p.claims[c.player] = code to now()
        }
        val (code, at) = p.claims.getValue(c.player)
        return obj("status" to "fulfilled", "code" to code, "claimedAt" to at, "pool" to poolJson(p, c))
    }

    // ---- Saves ----

    private fun saveToken(c: Call, gameId: String): JSONObject {
        val token = saveTokens.entries.firstOrNull { it.value == (c.player to gameId) }?.key
            ?: ("sv_" + randomHex(16)).also { saveTokens[it] = c.player to gameId }
        return obj("token" to token)
    }

    /** A newer save (by its ts) replaces the stored keys; a key sent as null is removed. */
    private fun putSave(c: Call, gameId: String): JSONObject {
        val keys = c.body.optJSONObject("keys") ?: fail(422, "validation", "A save needs keys")
        val ts = c.body.optLong("ts")
        val stored = saves[c.player + "|" + gameId]
        if (stored != null && stored.getLong("ts") > ts) return obj("ok" to true, "ts" to stored.getLong("ts"), "stale" to true)
        val merged = stored?.getJSONObject("keys") ?: JSONObject()
        keys.keys().forEach { k -> if (keys.isNull(k)) merged.remove(k) else merged.put(k, keys.getString(k)) }
        saves[c.player + "|" + gameId] = obj("keys" to merged, "ts" to ts)
        return obj("ok" to true, "ts" to ts)
    }

    /** The stored save, for its player or for a page that holds a save token (?token=). */
    private fun getSave(c: Call, gameId: String): JSONObject {
        val owner = c.query["token"]?.let { saveTokens[it] ?: fail(401, "unauthorized", "Unknown save token") }
        if (owner != null && owner.second != gameId) fail(403, "forbidden", "The token is for another game")
        return saves[(owner?.first ?: c.player) + "|" + gameId] ?: fail(404, "not_found", "No save")
    }

    // ---- Premium ----

    private fun premiumJson(seed: JSONObject): JSONObject {
        val out = JSONObject(seed.toString())
        val t = now()
        val chapters = JSONArray()
        var released = 0
        var next: Long? = null
        val list = seed.optJSONArray("chapters") ?: JSONArray()
        for (i in 0 until list.length()) {
            val ch = JSONObject(list.getJSONObject(i).toString())
            if (ch.has("releaseMin")) {
                val at = started + ch.getLong("releaseMin") * 60_000L
                ch.remove("releaseMin")
                ch.put("releaseAt", at).put("released", at <= t)
                if (at <= t) released++ else if (next == null || at < next) next = at
            } else ch.put("released", false).put("tba", true)
            chapters.put(ch)
        }
        out.put("url", absolute(seed.getString("url"))).put("chapters", chapters).put("releasedChapters", released)
            .put("totalChapters", list.length()).put("nextReleaseAt", next ?: JSONObject.NULL)
            .put("plays", runs.values.count { it.gameId == seed.getString("id") })
        return out
    }

    // ---- Account ----

    private fun playerJson(u: User) = obj("id" to u.id, "name" to u.name, "email" to u.email, "picture" to "",
        "plus" to obj("active" to false, "until" to null, "source" to null))

    private fun stateJson(player: String): JSONObject {
        val bests = JSONObject()
        scores.filter { it.player == player }.map { it.gameId }.distinct().forEach { bests.put(it, best(player, it)) }
        return obj("bests" to bests, "liked" to JSONArray(), "saved" to JSONArray(), "playerName" to playerOf(player).takeIf { it.named }?.name,
            "blocked" to jsonArray(blocks[player].orEmpty()) { blockJson(it) })
    }

    /** Reads the sign-in stand-in's unsigned ID token "header.payload.": base64url JSON {sub,email,name}. */
    private fun signIn(c: Call): JSONObject {
        val parts = c.body.optString("idToken").split('.')
        val payload = runCatching {
            // Only the shape is checked here: three parts and a header with alg. The signature,
            // audience, issuer and expiry are never checked, unlike Google's ID-token
            // verification, which rejects a token that fails any of them.
            require(parts.size == 3 && JSONObject(String(Base64.getUrlDecoder().decode(parts[0]))).has("alg"))
            JSONObject(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8))
        }.getOrNull()
        val sub = payload?.optString("sub").orEmpty()
        if (payload == null || sub.isBlank()) fail(401, "invalid_token", "The Google sign-in could not be verified")
        val user = users.values.firstOrNull { it.sub == sub }
            ?: User("usr_" + randomHex(6), sub, payload.optString("email"), payload.optString("name")).also { users[it.id] = it }
        val token = "at_" + randomHex(24)
        tokens[token] = user.id
        return obj("token" to token, "player" to playerJson(user), "state" to stateJson("u:" + user.id))
    }

    private fun deleteAccount(c: Call): JSONObject {
        val id = c.userId!!
        val p = "u:$id"
        users.remove(id)
        tokens.values.removeIf { it == id }
        scores.removeIf { it.player == p }
        runs.values.removeIf { it.player == p }
        comments.values.removeIf { it.player == p }
        tips.values.filter { it.player == p }.forEach { t -> replies.values.removeIf { it.tipId == t.id } }
        tips.values.removeIf { it.player == p }
        replies.values.removeIf { it.player == p }
        challenges.values.removeIf { it.player == p }
        challenges.values.forEach { ch -> ch.entries.removeIf { it.player == p } }
        activity.removeIf { it.actor == p || it.other == p }
        blocks.remove(p)
        blocks.values.forEach { it.remove(p) }
        saves.keys.removeIf { it.startsWith("$p|") }
        saveTokens.values.removeIf { it.first == p }
        players.remove(p)
        return obj("ok" to true)
    }

    private fun recent(c: Call): JSONObject {
        val platform = "android"
        val last = runs.values.filter { it.player == c.player }.groupBy { it.gameId }.mapValues { (_, l) -> l.maxOf { it.issuedAt } }
        return obj("recent" to jsonArray(last.entries.sortedByDescending { it.value }.take(20)) { (g, at) -> obj("gameId" to g, "platform" to platform, "at" to at) })
    }

    /** The store can't be asked whether the purchase is real, so Plus stays inactive. */
    private fun plusPlay(c: Call): JSONObject {
        if (c.body.optString("purchaseToken").isBlank() || c.body.optString("productId").isBlank()) fail(422, "validation", "A purchase token and product are needed")
        return obj("verified" to false, "plus" to obj("active" to false, "until" to null, "source" to null))
    }

    private fun accept(c: Call, into: MutableList<JSONObject>): JSONObject {
        val list = c.body.optJSONArray("events") ?: fail(422, "validation", "No events")
        if (list.length() > 200) fail(422, "validation", "At most 200 events a request")
        var n = 0
        for (i in 0 until list.length()) list.optJSONObject(i)?.let { into += it.put("player", playerOf(c.player).key); n++ }
        return obj("accepted" to n)
    }
}
