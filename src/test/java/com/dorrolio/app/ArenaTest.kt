/*
 * Exercises the Arena tab against the TestBackend, seeding activity by creating challenges through
 * the API and reading the screen through semantics nodes. scrollTo drives the last vertical
 * scrollable node with ScrollBy until a text appears, and the feed, tips and paging checks rely on
 * it. Two tests swap in a RecordingFront. In one, the arena request fails while the rivals list
 * comes back. In the other, latches hold the activity page so that a language refresh lands while
 * that request is in flight.
 */
package com.dorrolio.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tournament.BlockedUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The Arena tab: GET /api/v1/arena, activity pages with load-more and retry, rivals, the tips block, taps through. */
@RunWith(RobolectricTestRunner::class)
class ArenaTest {
    /** Scrolls the Arena list down until [text] is on screen. */
    private fun scrollTo(app: TestBackend.App, text: String, dy: Float = 250f) {
        // Returns at once when the text is already shown, so no scroll can move it off screen.
        if (app.has(text)) return
        // Takes the last node that both scrolls and has a vertical range.
        val list = app.host.allNodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        // At most 30 steps of dy each; a negative dy scrolls back up.
        repeat(30) {
            if (app.has(text)) return
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
            app.frames(2)
        }
        // If the text never appeared, see fails the test here.
        app.see(text)
    }

    @Test
    fun arenaLoadsAtOnceAndAChallengeItemOpensItsGame() {
        val app = TestBackend.App()
        app.dismissPrompt()
        runBlocking { app.graph.api.createChallenge("orbit-snake", 6, "Nova", "en", null) }
        // The first content must appear within 1.5 seconds of tapping the tab.
        val start = System.currentTimeMillis()
        app.tap("Arena")
        app.see("Tournaments")
        assertTrue("took ${System.currentTimeMillis() - start} ms", System.currentTimeMillis() - start < 1500)
        // The newest activity item is the challenge just made, saying who did what on which game.
        app.see("Activity")
        app.see("Nova challenged everyone to beat 6 in Orbit Snake")
        // The tips block follows the feed's first rows.
        scrollTo(app, "Latest tips")
        scrollTo(app, "Watch the floor lights")
        val challenge = "Nova challenged everyone to beat 6 in Orbit Snake"
        // Scrolls back up, since the challenge row sits above the tips block.
        scrollTo(app, challenge, -250f)
        app.host.click(app.nodes(challenge).first())
        app.frames()
        assertTrue(app.until { app.graph.viewManager.currentGameId == "orbit-snake" })
    }

    @Test
    fun reachingTheFeedsEndLoadsTheNextPage() {
        val app = TestBackend.App()
        app.dismissPrompt()
        // Twenty-five challenges are more than one 20-item page.
        runBlocking { for (score in 1..25L) app.graph.api.createChallenge("orbit-snake", score, "Nova", "en", null) }
        app.tap("Arena")
        app.see("Nova challenged everyone to beat 25 in Orbit Snake")
        // The first page holds 20 items; the oldest challenge comes with the next page.
        scrollTo(app, "Nova challenged everyone to beat 1 in Orbit Snake")
        scrollTo(app, "· You're all caught up ·")
    }

    @Test
    fun aTournamentCardOpensItsDetail() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Arena")
        app.tap("🏆 Neon Runner Sprint")
        app.see("Back to tournaments")
        app.see("Live · ends in", substring = true)
    }

    @Test
    fun rivalsBesideAFailedHomeLeaveOutBlockedPlayers() {
        val rivals = """{"rivals":[{"key":"k-mallory","name":"Mallory","direction":"ahead","game":{"id":"orbit-snake"},"theirScore":9,"myScore":5}]}"""
        // Only these two calls are mapped: the arena home gets 500 and rivals get the canned list;
        // any other call yields null.
        val front = RecordingFront(answer = { call, _ -> mapOf("GET /api/v1/arena" to (500 to "{}"), "GET /api/v1/me/rivals" to (200 to rivals))[call] })
        // The home fails, the rivals come, one of them blocked.
        val app = TestBackend.App(front.url)
        // The only rival is blocked before the refresh, so the rivals must come out empty.
        app.graph.userStore.blockUser(BlockedUser("k-mallory", "Mallory"))
        runBlocking { app.graph.shareRepo.refresh("en", true) }
        front.close()
        assertEquals(emptyList<Any>(), app.graph.shareRepo.stateFlow.value.rivals)
    }

    @Test
    fun aPageLoadedAcrossALanguageChangeIsDropped() {
        val app = TestBackend.App()
        runBlocking { for (score in 1..25L) app.graph.api.createChallenge("orbit-snake", score, "Nova", "en", null) }
        val store = app.graph.shareRepo
        runBlocking { store.refresh("en", true) }
        // asked signals that the activity request arrived; answer holds that request until it is
        // released.
        val (asked, answer) = CountDownLatch(1) to CountDownLatch(1)
        // Blocks the activity request until answer is released, then returns null for it, as for
        // every other call.
        val front = RecordingFront(answer = { call, _ -> if (call == "GET /api/v1/arena/activity") { asked.countDown(); answer.await() }; null })
        front.use()
        // The second page is held back until a language change has reloaded the first.
        val paging = thread { runBlocking { store.loadMore() } }
        asked.await()
        TestBackend.use()
        // Reloads the first page in another language while the older page request is still held.
        runBlocking { store.refresh("id", true) }
        answer.countDown()
        paging.join()
        front.close()
        // Only the reloaded first page remains, with cursor "20" and 20 items, so the late page
        // was not appended.
        assertEquals("20" to 20, store.stateFlow.value.let { it.nextCursor to it.items.size })
    }
}
