/*
 * Gives the tests one shared local backend and a driver for the running app. TestBackend starts
 * the backend lazily and sets the dorrolio.api.base system property to its URL, so the property
 * must be set before MainActivity is built. App sets it in its first init block, then waits for
 * the catalog to load and for the feed pager to stop changing page. Every App helper renders
 * through ComposeHost and moves the Robolectric main looper in 100 ms steps. RecordingFront sits
 * between the app and the backend on its own port, recording every call.
 */
package com.dorrolio.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.Backend
import backend.BackendServer
import host.ComposeHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.launch

/**
 * The backend replacement, one per JVM (BackendServer.start() starts it once and then returns the
 * same base URL), and the app driven from MainActivity on top of it.
 */
object TestBackend {
    val url: String by lazy { BackendServer.start() }
    /**
     * Fails when the server has not started; reading [url] first is what starts it.
     */
    val state: Backend get() = BackendServer.backend ?: error("the backend is not running")

    /** Points the client at the backend; call before the app starts (in @Before). */
    fun use(): String = url.also { System.setProperty("dorrolio.api.base", it) }

    /** A GET on the backend as the player with [device] (and [token] when signed in). */
    fun get(path: String, device: String, token: String? = null): JSONObject {
        val c = URL(url + path).openConnection() as HttpURLConnection
        c.setRequestProperty("X-PP-Device", device)
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        // Statuses of 400 and above are read from the error stream, so an API error comes back as
        // its JSON error object instead of HttpURLConnection throwing an IOException.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).use { it.readBytes().toString(Charsets.UTF_8) }
        return JSONObject(text)
    }

    /**
     * MainActivity started on the backend (or [base]) as the device starts it, its first feed refresh landed
     * (when the backend answers) and the feed settled, with the screen read and tapped through host.ComposeHost.
     */
    class App(base: String = url) {
        /**
         * Runs before the controller below is built, because property initializers and init blocks
         * run in their written order.
         */
        init { System.setProperty("dorrolio.api.base", base) }
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity: MainActivity get() = controller.get()
        val graph get() = activity.getGraph()
        val host: ComposeHost get() = ComposeHost.of(activity)!!

        init {
            // Waits up to 3 s for some catalog game's url to start with http. The result is
            // ignored, so an App on a base that never answers just carries on.
            until(3000) { graph.catalog.games.value.any { it.url.startsWith("http") } }
            // The feed re-arranges for the new catalog and its pager settles back on the game it showed.
            var still = 0
            var shown: String? = null
            // The current game id must stay the same for 10 polls in a row, each poll one 100 ms
            // frame, so about 1 s of looper time; any change resets the count to 0.
            until(3000) { graph.viewManager.currentGameId.let { if (it == shown) still++ else { shown = it; still = 0 } }; still >= 10 }
        }

        /**
         * Each frame moves the main looper clock 100 ms and renders the Compose tree, so frames()
         * lets 400 ms of app time pass.
         */
        fun frames(n: Int = 4) = repeat(n) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            host.render()
        }

        /** Frames until [done] holds (network answers come on other threads), at most [ms]. */
        fun until(ms: Long = 5000, done: () -> Boolean): Boolean {
            // The limit is wall-clock time, while each pass also moves looper time 100 ms. The 20
            // ms sleep gives other threads time to deliver.
            val end = System.currentTimeMillis() + ms
            while (true) {
                frames(1)
                if (done()) return true
                // done() is checked before the deadline, so a condition that holds on the last
                // pass still counts. At least one frame always runs, even with ms = 0.
                if (System.currentTimeMillis() > end) return false
                Thread.sleep(20)
            }
        }

        fun has(text: String, substring: Boolean = false) = host.findByText(text, substring) != null

        /** Waits for [text] to appear; fails with the screen's texts when it does not. */
        fun see(text: String, substring: Boolean = false) {
            if (!until { has(text, substring) }) error("no \"$text\" in ${host.texts()}")
        }

        fun tap(text: String, substring: Boolean = false) {
            see(text, substring)
            // see() has already waited for the text; the click goes to the node that findByText
            // returns for it.
            host.click(host.findByText(text, substring)!!)
            frames()
        }

        fun nodes(text: String) = host.allNodes().filter { text in host.textsOf(it) }

        /** Taps the node showing [text] that lies nearest (vertically) to the one showing [anchor]. */
        fun tapNear(text: String, anchor: String) {
            see(anchor)
            val y = host.findByText(anchor)!!.boundsInRoot.center.y
            // Picks the node whose bounds centre is vertically nearest; on a tie minByOrNull keeps
            // the first in allNodes order. Example: with the anchor at y=400 and candidates at 120
            // and 460, the one at 460 is tapped.
            val node = nodes(text).minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - y) } ?: error("no \"$text\" in ${host.texts()}")
            host.click(node)
            frames()
        }

        /** Types into the text field that shows [hint] (its placeholder or text). */
        fun typeInto(hint: String, text: String) {
            see(hint, substring = true)
            // Matches the hint against any text of the node, its placeholder or its current
            // content. That is why a test can pass a field's current text as the hint to retype
            // that field.
            val field = host.allNodes().firstOrNull { n ->
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null && host.textsOf(n).any { hint in it }
            } ?: error("no field \"$hint\" in ${host.texts()}")
            // SetText replaces the field's whole content rather than appending to it.
            field.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
            frames()
        }

        fun type(text: String) {
            check(host.type(text)) { "no text field in ${host.texts()}" }
            frames()
        }

        fun toast(): String? = ShadowToast.getTextOfLatestToast()

        /** Opens [uri] as a new intent, as a tapped link does. */
        fun link(uri: String) {
            // Delivered to the activity that is already running, as newIntent does.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            frames()
        }

        /** Signs in through the app's own sign-in (Credential Manager stand-in, POST /api/v1/auth/google). */
        fun signIn() {
            // The sign-in runs on the app's scope, apart from this thread, so success is judged by
            // userFlow turning non-null within 5 s.
            graph.scope.launch { graph.ticketRepo.signIn(activity) }
            check(until { graph.ticketRepo.userFlow.value != null }) { "no sign-in; screen: ${host.texts()}" }
        }

        /** Tells the app's default-network callbacks that the network went away or came back. */
        fun network(up: Boolean) {
            val manager = activity.getSystemService(android.net.ConnectivityManager::class.java)!!
            // With no active network, a shadow network with id 1 is made so the callbacks still
            // get a Network.
            val network = manager.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)
            // toList() copies the registered callbacks before any is called, so the loop walks
            // that copy even if a callback registers or unregisters.
            shadowOf(manager).networkCallbacks.toList().forEach { if (up) it.onAvailable(network) else it.onLost(network) }
            frames()
        }

        /**
         * Waits up to 1 s for the prompt; when it never appears, nothing is tapped.
         */
        fun dismissPrompt() { if (until(1000) { has("Not now") }) tap("Not now") }
    }
}

/**
 * A front for the backend that keeps every call ("METHOD /path" and its body, once answered) and forwards it;
 * [answer] may answer a call itself (status and body), [rewrite] may change a forwarded answer.
 * [use] points the client at the front, [close] back at the backend.
 */
class RecordingFront(
    private val answer: (call: String, body: String) -> Pair<Int, String>? = { _, _ -> null },
    private val rewrite: (call: String, text: String) -> String = { _, text -> text },
) {
    // A copy-on-write list, because the server's thread appends while the test thread reads.
    val calls = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()
    // Port 0 makes the JDK pick a free loopback port, so each front has its own.
    private val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
    val url = "http://127.0.0.1:" + server.address.port

    init {
        // Reading TestBackend.url here also starts the shared backend if it isn't running.
        val backend = TestBackend.url
        server.createContext("/") { ex ->
            val call = ex.requestMethod + " " + ex.requestURI.rawPath
            val body = ex.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
            // When answer returns a pair, the backend is never contacted; otherwise the request is
            // replayed with only these four headers copied.
            val (status, text) = answer(call, body) ?: run {
                val c = URL(backend + ex.requestURI.toString()).openConnection() as HttpURLConnection
                c.requestMethod = ex.requestMethod
                for (h in listOf("X-PP-Device", "X-PP-Client", "Authorization", "Content-Type")) ex.requestHeaders.getFirst(h)?.let { c.setRequestProperty(h, it) }
                // Only a non-empty body is written, so a GET or DELETE goes out without output.
                if (body.isNotEmpty()) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
                val status = c.responseCode
                // getErrorStream can give null when there is no body, which becomes an empty text
                // here.
                val text = ((if (status < 400) c.inputStream else c.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) }).orEmpty()
                // Only answers below 400 pass through rewrite; errors are forwarded unchanged.
                status to if (status < 400) rewrite(call, text) else text
            }
            val bytes = text.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // For HttpServer, -1 means no body, while 0 would mean a chunked body of unknown
            // length.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
            // A call is added only after its answer is written, so the app may already hold a
            // response that calls doesn't list yet. An exception thrown above leaves the call
            // unrecorded.
            calls += call to body
        }
        server.start()
    }

    fun use() = System.setProperty("dorrolio.api.base", url)
    fun count(call: String) = calls.count { it.first == call }
    fun bodies(call: String) = calls.filter { it.first == call }.map { JSONObject(it.second) }
    // Points the client back at the shared backend, then stops at once with no wait for open
    // exchanges.
    fun close() { TestBackend.use(); server.stop(0) }
}

/** The games of the feed pager on screen, in page order, read by scrolling it page by page. */
fun TestBackend.App.pagerOrder(): List<String> {
    val order = ArrayList<String>()
    while (true) {
        // The pager is the first node on screen that offers ScrollToIndex.
        val pager = host.allNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // Scrolling to index order.size moves one page on. A false result or an exception, as past
        // the last page, ends the read, which leaves the pager on its last page.
        val moved = runCatching { pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(order.size) }.getOrDefault(false)
        if (!moved) return order
        frames(2)
        // After the scroll, currentGameId names the page just reached.
        order += graph.viewManager.currentGameId!!
    }
}

/** Pages the feed pager to game [id]: only the current page and its neighbours have their views. */
fun TestBackend.App.showGame(id: String) {
    // Reading the order first leaves the pager on its last page; the jump then goes straight to
    // the wanted index.
    val page = pagerOrder().indexOf(id)
    host.allNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
    frames(2)
}
