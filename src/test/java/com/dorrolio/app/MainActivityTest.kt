/*
 * Each test gets a fresh TestBackend app from the @Before method and looks for text through the
 * host's semantics tree; find returns null when no node shows the text. The tests cover the home
 * feed at start, deep links to a game, a notification intent delivered to the running activity
 * through newIntent, and tab switching.
 */
package com.dorrolio.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the home feed, game links and the tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var app: TestBackend.App

    @Before
    fun start() { app = TestBackend.App() }

    private fun find(text: String) = app.host.findByText(text)

    @Test
    fun startShowsTheHomeFeedWithItsTabs() {
        assertNotNull(find("For You"))
        assertNotNull(find("Explore"))
        val titles = app.graph.catalog.games.value.map { it.title }
        // The failure message lists every text on screen, to show what the feed rendered instead.
        assertNotNull("a catalog game is on screen: ${app.host.texts()}", titles.firstOrNull { find(it) != null })
    }

    @Test
    fun gameLinkOpensThatGameAndAnInvalidIdChangesNothing() {
        app.link("dorrolio://game/orbit-snake")
        assertNotNull(find("Grow your snake around a tiny planet."))
        assertEquals("orbit-snake", app.graph.viewManager.currentGameId)

        // The id contains a space and an exclamation mark and is refused: the previous game stays
        // current and activity.gameId stays null.
        app.link("dorrolio://game/bad%20id!")
        assertNotNull(find("Grow your snake around a tiny planet."))
        assertEquals("orbit-snake", app.graph.viewManager.currentGameId)
        assertNull(app.activity.gameId.value)
    }

    @Test
    fun notificationTapReturnsToHome() {
        app.tap("Explore")
        // An intent with EXTRA_NOTIFICATION set, here to tournament, must leave the Explore tab
        // for Home and leave linkState empty.
        app.controller.newIntent(Intent(app.activity, MainActivity::class.java).putExtra(EXTRA_NOTIFICATION, "tournament"))
        app.frames()
        // Trending appears only on Explore, so its absence shows that the tab changed.
        assertNull(find("Trending"))
        assertNotNull(find("For You"))
        assertNull(app.activity.linkState.value)
    }

    @Test
    fun tappingATabShowsItsScreen() {
        app.tap("Explore")
        assertNotNull(find("Trending"))
        app.tap("Home")
        assertNotNull(find("For You"))
    }
}
