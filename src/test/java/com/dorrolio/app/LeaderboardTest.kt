/*
 * Opens sky-hopper's leaderboard sheet on a TestBackend app and checks it before and after the
 * player has a score, then renames the player from the sheet. enabled() first waits for the text
 * with see, then reads that node's semantics config. A node counts as enabled when Compose has not
 * set the Disabled property on it.
 */
package com.dorrolio.app

import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game leaderboard sheet: best and rank, the player name, the Challenge button. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private fun enabled(app: TestBackend.App, text: String): Boolean {
        app.see(text)
        return SemanticsProperties.Disabled !in app.host.findByText(text)!!.config
    }

    @Test
    fun bestRankNameAndChallengeButton() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.link("dorrolio://game/sky-hopper")
        app.tap("Leaderboard")
        app.see("#1")
        app.see("Tomek")
        // With no score yet, the button reads Play to join the leaderboard and must be disabled.
        assertFalse("no score: Challenge is disabled", enabled(app, "Play to join the leaderboard"))

        app.tap("Close sheet")
        val name = app.graph.userStore.playerNameFlow.value
        // Submitting through graph.api skips gameplay. The sheet is closed first so that reopening
        // it reloads the board, now with 987 ranked #1.
        runBlocking { app.graph.api.submitScore("sky-hopper", 987, name, null) }
        app.tap("Leaderboard")
        app.see("987")
        app.see("#1")
        app.see("$name (you)", substring = true)
        assertTrue(enabled(app, "Challenge a friend"))

        app.tap("$name \u270e")
        // typeInto replaces the field's current text; " A " trims to one character, below the
        // accepted length, so OK must be disabled.
        app.typeInto(name, " A ")
        assertFalse("a 1-character name is refused", enabled(app, "OK"))
        // Spaces around the name are trimmed before saving, so the stored name is Ace Pilot.
        app.typeInto("A", "  Ace Pilot  ")
        assertTrue(enabled(app, "OK"))
        app.tap("OK")
        assertEquals("Ace Pilot", app.graph.userStore.playerNameFlow.value)
        app.see("Ace Pilot \u270e")
    }
}
