/*
 * Checks the tournament screens against the backend's tournaments. Expected leaders, ranks and
 * bests are read from GET /api/v1/tournaments/t-neon-weekly, so the assertions follow whatever the
 * server holds rather than fixed values. scrollTo finds a scrolling list by an anchor text inside
 * it and scrolls it until the wanted text shows.
 */
package com.dorrolio.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tournaments: the home banner, the sheet (live / starting soon / just ended), the detail with its board, my standing and rules. */
@RunWith(RobolectricTestRunner::class)
class TournamentsTest {
    /**
     * True when this node or any descendant shows [text], found by recursing through the children.
     */
    private fun SemanticsNode.holds(app: TestBackend.App, text: String): Boolean =
        text in app.host.textsOf(this) || children.any { it.holds(app, text) }

    /** Scrolls the list that shows [anchor] until [text] is on screen. */
    private fun scrollTo(app: TestBackend.App, anchor: String, text: String) {
        app.see(anchor)
        repeat(20) {
            if (app.has(text)) return
            // Looked up again on each step, since the tree changes after a scroll; the last
            // scrollable node that holds the anchor is used.
            val list = app.host.allNodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.holds(app, anchor) }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
            app.frames(2)
        }
        // Fails with the screen's texts when 20 steps of 300 px didn't bring the text up.
        app.see(text)
    }

    @Test
    fun homeBannerOpensTheLiveTournamentWithItsBoardAndRules() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Neon Runner Sprint tournament")
        app.see("Live · ends in", substring = true)
        val detail = TestBackend.get("/api/v1/tournaments/t-neon-weekly", app.graph.userStore.deviceId)
        val first = detail.getJSONArray("entries").getJSONObject(0)
        scrollTo(app, "My rank", first.getString("name"))
        app.see(first.getLong("score").toString())
        scrollTo(app, "My rank", "Official rules")
        app.tap("Official rules")
        // Robolectric records started activities; the rules link must open a VIEW intent on an
        // https URL.
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.startsWith("https://"))
    }

    @Test
    fun sheetListsLiveStartingSoonAndJustEnded() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Arena")
        app.tap("See all")
        app.see("Live now")
        app.see("Starting soon")
        app.see("Starts in", substring = true)
        app.see("Just ended")
        app.see("🏆 Sol · 18")
        app.tap("Sky Hopper Night Climb")
        scrollTo(app, "My rank", "The leaderboard opens when the tournament starts.")
    }

    @Test
    fun myStandingShowsMyRankWithPlayNowAndChallenge() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.signIn()
        // A score sent while signed in puts this user on the live tournament's board before the
        // screen opens.
        runBlocking { app.graph.api.submitScore("neon-runner", 31, "Nova", null) }
        // Fetched with the bearer token, so "me" is this signed-in user's standing.
        val me = TestBackend.get("/api/v1/tournaments/t-neon-weekly", app.graph.userStore.deviceId, app.graph.ticketRepo.token).getJSONObject("me")
        app.tap("Neon Runner Sprint tournament")
        app.see("My rank")
        app.see("#" + me.getInt("rank"))
        app.see(me.getLong("best").toString())
        app.see("Challenge")
        app.tap("Play now")
        assertTrue(app.until { app.graph.viewManager.currentGameId == "neon-runner" && !app.has("My rank") })
    }
}
