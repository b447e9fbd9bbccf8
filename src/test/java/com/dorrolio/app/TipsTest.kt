/*
 * Walks the tips screens of the running app against the shared backend. tipsOf reaches a game's
 * tips from the Arena tab by scrolling down to the Latest tips block, opening it and searching for
 * the game. Each test then acts through the UI and checks both the screen and the backend, either
 * by a direct GET of the game's tips or through the backend's report list. Titles posted here
 * carry a nanoTime suffix, so tests sharing the one backend in the JVM don't find each other's
 * tips.
 */
package com.dorrolio.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tips: search tip games, a game's tips with sort, vote (rollback), write, thread and reply, delete, report, block. */
@RunWith(RobolectricTestRunner::class)
class TipsTest {
    private fun tipsOf(app: TestBackend.App, game: String): TestBackend.App {
        app.dismissPrompt()
        app.tap("Arena")
        // The tips block follows the activity feed's rows: scroll the Arena list down to it.
        app.see("Tournaments")
        // The Arena list is taken to be the last node that both scrolls and has a vertical scroll
        // range.
        val list = app.host.allNodes().last { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        // Up to 30 steps of 250 px. Each step first checks for the block, so scrolling stops once
        // it shows and later steps do nothing.
        repeat(30) {
            if (!app.has("Latest tips")) list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 250f).also { app.frames(2) }
        }
        app.tapNear("See all", "Latest tips")
        app.see("Tips")
        // Searches by the title's first word, lowercased: Block Drop searches for block.
        app.typeInto("Search games", game.substringBefore(' ').lowercase())
        app.tap(game)
        app.see("Write a tip")
        return app
    }

    /** The thread's menu: the icon button at the top right, which shows no text. */
    private fun menu(app: TestBackend.App) {
        // Among clickable nodes with no text, picks the one with the largest right minus top,
        // which favours nodes far right and high up.
        val node = app.host.allNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && app.host.textsOf(it).isEmpty() }
            .maxBy { it.boundsInRoot.right - it.boundsInRoot.top }
        app.host.click(node)
        app.frames()
    }

    /**
     * Lists the game's tips newest first, read straight from the backend as this device rather
     * than through the app.
     */
    private fun serverTips(app: TestBackend.App, game: String) =
        TestBackend.get("/api/v1/games/$game/tips?sort=new", app.graph.userStore.deviceId).getJSONArray("threads")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    @Test
    fun searchWriteReplyAndDeleteOwnTip() {
        val app = tipsOf(TestBackend.App(), "Block Drop")
        app.see("Keep the left column open")
        assertTrue(app.until { !app.has("Watch the floor lights") })  // only Block Drop's tips

        val title = "Left wall " + System.nanoTime()
        app.tap("Write a tip")
        // Typing 100 extra characters tests the 80-character cap. The counter must read 80/80,
        // then the field is found by its cut text and set to the real title.
        app.typeInto("Title", title + "x".repeat(100))
        app.see("80/80")
        app.typeInto((title + "x".repeat(100)).take(80), title)
        app.typeInto("Your tip", "Hold the long block.")
        app.tap("Post")
        app.see(title)
        assertTrue(app.until { app.toast() == "Tip posted" })
        // Sorted newest first, the just-posted tip must head the server's list.
        assertEquals(title, serverTips(app, "block-drop").first().getString("title"))

        app.tap("New")
        app.tap(title)
        app.see("No replies yet")
        app.typeInto("Add a reply", "Works for me")
        app.tap("Reply")
        assertTrue(app.until { serverTips(app, "block-drop").first { it.getString("title") == title }.getInt("replies") == 1 })
        app.see("Works for me")

        menu(app)
        app.tap("Delete")
        app.see("Delete this tip?")
        app.tap("Delete")
        assertTrue(app.until { app.toast() == "Tip deleted" })
        assertTrue(serverTips(app, "block-drop").none { it.getString("title") == title })
        assertTrue(app.until { app.has("Write a tip") && !app.has(title) })  // the thread closed, the list lost it
    }

    @Test
    fun aVoteTheServerRefusesRollsBack() {
        val app = TestBackend.App()
        // The tip is made through the API before the screen opens, then deleted behind the app's
        // back, so the later upvote targets a tip that is gone.
        val tip = runBlocking { app.graph.api.postTip("sky-hopper", "Gone soon " + System.nanoTime(), "body", null) }
        tipsOf(app, "Sky Hopper")
        app.see(tip.title)
        runBlocking { app.graph.api.request("DELETE", "/api/v1/tips/" + tip.id, null) }
        app.host.click(app.host.findByText("Upvote")!!)
        app.frames()
        assertTrue(app.until { app.toast() == "Something went wrong. Please try again." })
        // After the failed vote, the count shown must be back to 0, with no 1 left on screen.
        app.see("0")
        assertFalse(app.has("1"))
    }

    @Test
    fun reportThenBlockTheAuthor() {
        val app = tipsOf(TestBackend.App(), "Neon Runner")
        app.tap("📌 Watch the floor lights")
        app.see("No replies yet")
        menu(app)
        app.tap("Report tip")
        app.see("Why are you reporting Watch the floor lights?")
        app.tap("Abuse or harassment")
        // An x and a space; the assertion below expects this one-character note to keep Report
        // disabled.
        app.typeInto("Tell us more", "x ")
        assertTrue("a one-character note can't be sent", SemanticsProperties.Disabled in app.host.findByText("Report")!!.config)
        // The note field is found again by its current text, "x ".
        app.typeInto("x ", "Spam link")
        app.tap("Report")
        assertTrue(app.until { app.toast() == "Thanks for reporting. We'll review it." })
        // Reports are kept with the sender's player id, which ends in the device id, so endsWith
        // ties the report to this app.
        assertTrue(TestBackend.state.reports.any { it.getString("kind") == "tip" && it.getString("by").endsWith(app.graph.userStore.deviceId) })
        // The reported tip leaves the thread's list, so the thread closes.
        assertTrue(app.until { app.has("Write a tip") })

        app.tap("📌 Watch the floor lights")
        app.see("No replies yet")
        menu(app)
        app.tap("Block Tomek")
        assertTrue(app.until { app.graph.userStore.blockedFlow.value.any { it.name == "Tomek" } })
        // The thread closes and the game's tips no longer list Tomek's.
        assertTrue(app.until { app.has("Write a tip") && !app.has("📌 Watch the floor lights") })
    }
}
