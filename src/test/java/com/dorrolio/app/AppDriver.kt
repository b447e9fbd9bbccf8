package com.dorrolio.app

import android.os.Looper
import backend.BackendServer
import host.ComposeHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.launch

/** The one backend replacement of the JVM (BackendServer.start() starts it once), set as the client's base. */
fun useBackend(): String = BackendServer.start().also { System.setProperty("dorrolio.api.base", it) }

/** Drives MainActivity as the device would: frames, taps, and waits for the app's own background work. */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()
    val graph get() = activity.getGraph()
    val host: ComposeHost get() = ComposeHost.of(activity)!!

    fun frames(count: Int = 4) = repeat(count) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host.render()
    }

    fun has(text: String) = host.findByText(text) != null

    fun tap(text: String) {
        host.click(host.findByText(text) ?: error("no \"$text\" in ${host.texts()}"))
        frames()
    }

    /** Runs frames until [condition] holds; network answers arrive on other threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${host.texts()}" }
            Thread.sleep(20)
            frames(1)
        }
    }

    companion object {
        /** Starts the app and lets its first feed refresh land (when the backend answers), so the feed holds still. */
        fun start(): AppDriver = AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup()).apply {
            val end = System.currentTimeMillis() + 3_000
            do { frames(1); Thread.sleep(20) } while (controller.get().getGraph().catalog.games.value.none { it.url.startsWith("http") } && System.currentTimeMillis() < end)
            // The feed re-arranges for the new catalog and its pager settles back on the game it showed.
            var still = 0
            var shown: String? = null
            val settle = System.currentTimeMillis() + 3_000
            while (still < 10 && System.currentTimeMillis() < settle) {
                frames(1); Thread.sleep(20)
                val now = controller.get().getGraph().viewManager.currentGameId
                if (now == shown) still++ else { shown = now; still = 0 }
            }
        }
    }
}

/** Signs in through the app's own sign-in (Credential Manager stand-in, POST /api/v1/auth/google). */
fun AppDriver.signIn() {
    graph.scope.launch { graph.ticketRepo.signIn(activity) }
    waitFor("sign-in") { graph.ticketRepo.token != null }
}

/** The games of the feed pager on screen, in page order, read by scrolling it page by page. */
fun AppDriver.pagerOrder(): List<String> {
    val order = ArrayList<String>()
    while (true) {
        val pager = host.allNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        val moved = runCatching { pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(order.size) }.getOrDefault(false)
        if (!moved) return order
        frames(2)
        order += graph.viewManager.currentGameId!!
    }
}

/** Pages the feed pager to game [id]: only the current page and its neighbours have their views. */
fun AppDriver.showGame(id: String) {
    val page = pagerOrder().indexOf(id)
    host.allNodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
    frames(2)
}
