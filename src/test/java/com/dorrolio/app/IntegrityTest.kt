/*
 * Plays one run against a RecordingFront server and inspects the score body the app POSTs. playRun
 * opens a game by deep link, starts it, waits for the run-ticket request, then sends a gameover
 * and returns the one score body that carries that score. Whether a ticket asks for an integrity
 * token depends on the game. The first test decodes the token and checks that its nonce equals the
 * ticket, and the second checks that no token is sent.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

/** Play Integrity in the score proof: a token bound to the run ticket when the ticket asks for one (a live tournament requires it). */
@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    /**
     * Records the app's requests so count and bodies can query them by method and path; close()
     * after each test shuts it down.
     */
    private val front = RecordingFront()

    @After
    fun close() = front.close()

    /** Opens [gameId] and plays one run to a game over with [score]; the score's body as the server got it. */
    private fun playRun(gameId: String, score: Int): JSONObject {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        app.link("dorrolio://game/$gameId")
        assertTrue(app.until { app.graph.viewManager.currentGameId == gameId })
        val view = app.graph.viewManager.views.getValue(gameId).webView!!
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"start"}"""))
        // The score proof needs the run ticket, so the gameover is sent only after POST
        // /api/v1/runs has been seen, with a longer timeout than the default.
        assertTrue(app.until(10_000) { front.count("POST /api/v1/runs") >= 1 })
        // A condition that never holds turns until into a plain wait of 500, which gives the
        // ticket response time to be applied before the gameover.
        app.until(500) { false }
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"gameover","score":$score}"""))
        assertTrue(app.until(10_000) { front.bodies("POST /api/v1/scores").any { it.optInt("score") == score } })
        // single fails if two score bodies carry the same score, so each run in a test needs a
        // distinct score.
        return front.bodies("POST /api/v1/scores").single { it.optInt("score") == score }
    }

    @Test
    fun aTicketThatAsksGetsATokenBoundToItInTheScoreProof() {
        val body = playRun("neon-runner", 31)
        assertEquals(31, body.getInt("score"))
        // The token decodes as URL-safe Base64 to a JSON verdict, and its nonce must be the ticket
        // itself, which binds the token to this run.
        val verdict = JSONObject(String(Base64.getUrlDecoder().decode(body.getString("integrityToken"))))
        assertEquals(body.getString("ticket"), verdict.getString("nonce"))
        assertTrue(body.getString("ticket").startsWith("tk_"))
    }

    @Test
    fun aTicketThatSkipsSendsNoToken() {
        // block-drop's ticket does not ask for a token, so the body carries the ticket alone.
        val body = playRun("block-drop", 17)
        assertTrue(body.has("ticket"))
        assertFalse(body.has("integrityToken"))
    }
}
