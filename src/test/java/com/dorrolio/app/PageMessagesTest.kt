/*
 * Posts each kind of page message to the current feed game's WebView and checks where it lands:
 * stats in userStore, placement events in requestQueue.pendingEvents, navigation for open_premium
 * and the prompt for rewarded. page() asserts delivery, then runs frames so handlers and
 * recomposition finish before the next check. Order matters: start comes before score so the play
 * is counted, and gameover 4 comes after score 9 so the kept best can be checked.
 */
package com.dorrolio.app

import android.net.Uri
import androidx.webkit.WebViewCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Page messages over the game's DorroLio bridge reach their handlers (save and reward_claim in CloudSavesTest and RewardPoolsTest). */
@RunWith(RobolectricTestRunner::class)
class PageMessagesTest {

    @Test
    fun eachPageMessageIsRoutedFromTheGameInFront() {
        val driver = TestBackend.App()
        val graph = driver.graph
        val game = graph.viewManager.views.getValue(graph.viewManager.currentGameId!!)
        val id = game.game.id
        fun page(json: String) { assertTrue(WebViewCompat.postWebMessage(game.webView!!, "DorroLio", json)); driver.frames() }

        // start counts a play; score raises the live best at once, gameover keeps the higher one.
        page("""{"type":"start"}""")
        page("""{"type":"score","score":9}""")
        // Another origin (a third-party frame or page) does not reach the bridge.
        assertFalse(WebViewCompat.postWebMessage(game.webView!!, "DorroLio", """{"type":"score","score":50}""", Uri.parse("https://ads.example.com")))
        assertEquals(1, graph.userStore.statsFlow.value.getValue(id).plays)
        assertEquals(9, graph.userStore.statsFlow.value.getValue(id).best)
        page("""{"type":"gameover","score":4}""")
        // Worked case: score 9 then gameover 4 leaves the best at the higher one, 9.
        assertEquals(9, graph.userStore.statsFlow.value.getValue(id).best)

        // placement events are queued for upload; a malformed one is dropped.
        page("""{"type":"placement","id":"banner-1","event":"view","slot":"Top Bar!","ms":1500}""")
        // banner-2 has no slot or ms and does not reach the queue, while banner-1, with its
        // unusual slot name, is kept.
        page("""{"type":"placement","id":"banner-2","event":"click"}""")
        // Each queued event is a JSON object with placementId and event keys.
        val queued = graph.requestQueue.pendingEvents.map { it.getString("placementId") to it.getString("event") }
        assertEquals(listOf("banner-1" to "view"), queued)

        // open_premium is followed only for premium teasers: a feed game stays where it is.
        page("""{"type":"open_premium"}""")
        // For You still showing while the Premium header is absent means no navigation happened.
        assertTrue(driver.has("For You"))
        assertTrue(!driver.has("Story games, one chapter at a time"))

        // rewarded asks the player whether to watch an ad to continue.
        page("""{"type":"rewarded","placement":"continue"}""")
        // The prompt's title is built from the game's title; on failure the message lists the
        // texts on screen.
        assertTrue(driver.host.texts().toString(), driver.has("Continue ${game.game.title}?"))
    }
}
