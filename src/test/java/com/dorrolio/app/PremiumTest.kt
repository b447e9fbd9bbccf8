/*
 * Opens the Premium tab on a TestBackend app and steps through a story game: the list, Star Saga's
 * detail with its chapter states and countdown, play, then the back-press dialog both ways. The
 * second test points the app at an address where no server answers, so loading fails and the tab
 * shows its error text.
 */
package com.dorrolio.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Premium games: the tab's list, the detail with chapters and countdowns, play and the exit dialog, offline. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun listDetailPlayAndExitDialog() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Premium")
        app.see("Story games, one chapter at a time")
        app.see("Chapters 1–2 out · Chapter 3 on", substring = true)
        app.see("Chapter 1 out · Chapter 2 on", substring = true)
        app.tap("Star Saga")
        app.see("Out now")
        app.see("Coming soon")
        app.see("In 1d 23h", substring = true)
        // Several nodes read Play; the one lowest on screen, with the largest top, is clicked.
        app.host.click(app.nodes("Play").maxBy { it.boundsInRoot.top })
        app.frames()
        // The wait accepts either state, since both follow from pressing Play.
        assertTrue(app.until { app.graph.viewManager.currentGameId == "star-saga" || app.has("Leave the game?") })
        // onBackPressed is deprecated, hence the suppression, but it still goes through the
        // activity's back handling, which must show the dialog while a game runs.
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.frames()
        app.see("Your progress in this run will be lost.")
        app.tap("Keep playing")
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.frames()
        app.tap("Leave")
        app.see("Drift")
    }

    @Test
    fun aFailedLoadShowsTheError() {
        // No server answers at this address, so the Premium load fails.
        val app = TestBackend.App("http://127.0.0.1:9")
        app.dismissPrompt()
        app.tap("Premium")
        app.see("Something went wrong. Please try again later.")
    }
}
