/*
 * Drives the comments sheet of a feed page against the TestBackend and checks each result both on
 * screen and in the server's comment list. openComments opens a game by link and taps Comments;
 * serverComments fetches the list as the app's device; send taps the lowest Reply node, which is
 * the send button. Texts built with nanoTime are unique, so each lookup by text finds only this
 * run's comment. The last test also starts an App at a base URL where loading fails, to see the
 * error state and retry.
 */
package com.dorrolio.app

import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comments sheet of a feed page. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    private fun openComments(app: TestBackend.App, gameId: String) {
        app.dismissPrompt()
        app.link("dorrolio://game/$gameId")
        app.tap("Comments")
    }

    /**
     * Asks as the app's own device id, so the mine and liked flags refer to this app.
     */
    private fun serverComments(app: TestBackend.App, gameId: String) =
        TestBackend.get("/api/v1/games/$gameId/comments", app.graph.userStore.deviceId).getJSONArray("comments")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    /** The send button is the last "Reply" on screen (each row has a "Reply" text above it). */
    private fun send(app: TestBackend.App) {
        // Picks the Reply node lowest on screen by its bottom edge.
        app.host.click(app.nodes("Reply").maxBy { it.boundsInRoot.bottom })
        app.frames()
        app.see("Add a comment…")  // the field is emptied once the server has answered
    }

    @Test
    fun readPostDeleteOwnReplyAndLike() {
        val app = TestBackend.App()
        openComments(app, "neon-runner")
        app.see("Tap early, not late.")
        app.see("The second wall pattern is brutal.")

        // nanoTime makes the text unique, so the server lookup by text finds this post alone.
        val text = "First try " + System.nanoTime()
        app.typeInto("Add a comment", text)
        send(app)
        app.see(text)
        val mine = serverComments(app, "neon-runner").first { it.getString("text") == text }
        // The server marks the comment as this device's own.
        assertTrue(mine.getBoolean("mine"))
        // The new comment is last, under the field: the list is scrolled to it before the tap, as by hand.
        app.host.allNodes().last { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 500f)
        app.frames()
        app.tap(text)
        app.tap("Delete comment")
        // The delete is done once the text leaves the screen.
        assertTrue(app.until { !app.has(text) })
        assertTrue(serverComments(app, "neon-runner").none { it.getString("text") == text })
        assertEquals("Comment deleted", app.toast())

        // tapNear picks the Reply beside that comment's text.
        app.tapNear("Reply", "Tap early, not late.")
        app.see("Replying to @Tomek")
        val reply = "Thanks " + System.nanoTime()
        app.typeInto("Add a reply", reply)
        send(app)
        app.see(reply)
        val tomek = serverComments(app, "neon-runner").first { it.getString("text") == "Tap early, not late." }
        // The reply's parentId is the id of the comment it answers.
        assertEquals(tomek.getString("id"), serverComments(app, "neon-runner").first { it.getString("text") == reply }.getString("parentId"))
        // Sending clears the reply target.
        assertFalse(app.has("Replying to @Tomek"))

        val likesBefore = tomek.getInt("likes")
        app.tapNear("Like", "Tap early, not late.")  // the heart opens the comment's actions
        // The lowest Like is the one in the actions just opened, not a row's heart.
        app.host.click(app.nodes("Like").maxBy { it.boundsInRoot.bottom })
        assertTrue(app.until { serverComments(app, "neon-runner").first { it.getString("id") == tomek.getString("id") }.getBoolean("liked") })
        app.see("Unlike")
        // Likes grow by exactly one.
        assertEquals(likesBefore + 1, serverComments(app, "neon-runner").first { it.getString("id") == tomek.getString("id") }.getInt("likes"))

    }

    @Test
    fun reportWithReasonAndNoteThenBlockTheAuthor() {
        val app = TestBackend.App()
        openComments(app, "neon-runner")
        app.tap("The second wall pattern is brutal.")
        app.tap("Report comment")
        app.see("Why are you reporting Mira's comment?")
        app.tap("Abuse or harassment")
        val note = "note " + System.nanoTime()
        app.typeInto("Tell us more", note)
        app.tap("Report")
        // The report is found in the backend state by its unique note.
        assertTrue(app.until { TestBackend.state.reports.any { it.optString("note") == note } })
        val report = TestBackend.state.reports.first { it.optString("note") == note }
        assertEquals("comment", report.getString("kind"))
        assertEquals("abuse", report.getString("reason"))
        // Waits for the toast before reading it.
        app.until { app.toast() != null }
        assertEquals("Thanks for reporting. We'll review it.", app.toast())

        app.tap("The second wall pattern is brutal.")
        app.tap("Block Mira")
        // Blocking removes that author's comment from the sheet.
        assertTrue(app.until { !app.has("The second wall pattern is brutal.") })
        assertEquals(listOf("Mira"), app.graph.userStore.blockedFlow.value.map { it.name })
        val blocked = TestBackend.get("/api/v1/blocks", app.graph.userStore.deviceId).getJSONArray("blocked")
        // The server's block list has that author first.
        assertEquals("Mira", blocked.getJSONObject(0).getString("name"))
        app.see("Tap early, not late.")
    }

    @Test
    fun emptyAndErrorStates() {
        val app = TestBackend.App()
        openComments(app, "sky-hopper")
        app.see("No comments yet")
        app.see("Be the first to share your thoughts!")

        // This App's base URL makes loading fail, so the sheet shows its error state.
        val offline = TestBackend.App("http://127.0.0.1:9")
        openComments(offline, "neon-runner")
        offline.see("Couldn't load comments")
        offline.tap("Retry")
        // Retry fails the same way and leaves the error on screen.
        offline.see("Couldn't load comments")
        assertNotNull(offline.host.findByText("Retry"))
    }
}
