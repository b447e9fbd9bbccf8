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

/** Play Integrity in the score proof (job 34): a token bound to the run ticket when the ticket asks for one. */
@RunWith(RobolectricTestRunner::class)
class IntegrityTest {
    private var ask = true
    private val front = RecordingFront(rewrite = { call, text ->
        if (call == "POST /api/v1/runs" && ask) JSONObject(text).put("integrity", "request").toString() else text
    })

    @After
    fun close() = front.close()

    /** Plays one run of the game in front to a game over with [score]; the score's body as the server got it. */
    private fun playRun(score: Int): JSONObject {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        val view = app.graph.viewManager.views.getValue(app.graph.viewManager.currentGameId!!).webView!!
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"start"}"""))
        assertTrue(app.until(10_000) { front.count("POST /api/v1/runs") >= 1 })
        app.until(500) { false }
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"gameover","score":$score}"""))
        assertTrue(app.until(10_000) { front.bodies("POST /api/v1/scores").any { it.optInt("score") == score } })
        return front.bodies("POST /api/v1/scores").single { it.optInt("score") == score }
    }

    @Test
    fun aTicketThatAsksGetsATokenBoundToItInTheScoreProof() {
        val body = playRun(31)
        assertEquals(31, body.getInt("score"))
        val verdict = JSONObject(String(Base64.getUrlDecoder().decode(body.getString("integrityToken"))))
        assertEquals(body.getString("ticket"), verdict.getString("nonce"))
        assertTrue(body.getString("ticket").startsWith("tk_"))
    }

    @Test
    fun aTicketThatSkipsSendsNoToken() {
        ask = false
        val body = playRun(17)
        assertTrue(body.has("ticket"))
        assertFalse(body.has("integrityToken"))
    }
}
