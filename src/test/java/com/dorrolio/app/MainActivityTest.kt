package com.dorrolio.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import backend.BackendServer
import host.ComposeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The start: the home feed, game links and the tabs (jobs 1, 2, 5). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        System.setProperty("dorrolio.api.base", BackendServer.start())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 3_000
        do { frames(); Thread.sleep(20) } while (controller.get().getGraph().catalog.games.value.none { it.url.startsWith("http") } && System.currentTimeMillis() < end)
    }

    private fun host() = ComposeHost.of(controller.get())!!

    private fun frames() = repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host().render()
    }

    private fun tap(text: String) {
        host().click(host().findByText(text) ?: error("no \"$text\" in ${host().texts()}"))
        frames()
    }

    private fun link(uri: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        frames()
    }

    @Test
    fun startShowsTheHomeFeedWithItsTabs() {
        assertNotNull(host().findByText("For You"))
        assertNotNull(host().findByText("Explore"))
        val titles = controller.get().getGraph().catalog.games.value.map { it.title }
        assertNotNull("a catalog game is on screen: ${host().texts()}", titles.firstOrNull { host().findByText(it) != null })
    }

    @Test
    fun gameLinkOpensThatGameAndAnInvalidIdChangesNothing() {
        link("dorrolio://game/orbit-snake")
        assertNotNull(host().findByText("Grow your snake around a tiny planet."))
        assertEquals("orbit-snake", controller.get().getGraph().viewManager.currentGameId)

        link("dorrolio://game/bad%20id!")
        assertNotNull(host().findByText("Grow your snake around a tiny planet."))
        assertEquals("orbit-snake", controller.get().getGraph().viewManager.currentGameId)
        assertNull(controller.get().gameId.value)
    }

    @Test
    fun notificationTapReturnsToHome() {
        tap("Explore")
        controller.newIntent(Intent(controller.get(), MainActivity::class.java).putExtra(EXTRA_NOTIFICATION, "tournament"))
        frames()
        assertNull(host().findByText("Trending"))
        assertNotNull(host().findByText("For You"))
        assertNull(controller.get().linkState.value)
    }

    @Test
    fun tappingATabShowsItsScreen() {
        tap("Explore")
        assertNotNull(host().findByText("Trending"))
        tap("Home")
        assertNotNull(host().findByText("For You"))
    }
}
