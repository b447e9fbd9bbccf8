/*
 * Drives the app through a RecordingFront whose answer hook can fail a set number of event and
 * placement uploads, then checks what reached the front after the activity stops. The counters
 * failEvents and failPlacements are shared by the hook and the tests: a test sets one just before
 * the stop that should fail, and the hook uses up one per failed request. sent flattens the events
 * arrays of every recorded body for a call, so the checks see single events in send order.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics: events buffered and sent in requests of at most 200 with retries; placement events sent on stop. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Event uploads still to fail; the hook decrements it, so setting 1 fails exactly the next
     * one.
     */
    private var failEvents = 0
    private var failPlacements = 0
    /**
     * For a matching call whose counter is above zero, answers 503 and uses up one failure; every
     * other call gets null.
     */
    private val front = RecordingFront(answer = { call, _ ->
        when {
            call == "POST /api/v1/events" && failEvents > 0 -> { failEvents--; 503 to """{"error":{"code":"unavailable","message":"down"}}""" }
            call == "POST /api/v1/placements/events" && failPlacements > 0 -> { failPlacements--; 503 to "" }
            else -> null
        }
    })

    @After
    fun close() = front.close()

    /**
     * Concatenates the events arrays of every recorded body of the call; for example, bodies of
     * 200, 200 and 50 events give 450 objects.
     */
    private fun sent(call: String) = front.bodies(call).flatMap { b -> b.getJSONArray("events").let { a -> List(a.length()) { a.getJSONObject(it) } } }

    /**
     * Stops and restarts with frames in between, so stop-time uploads run and the resumed app
     * settles before the next check.
     */
    private fun TestBackend.App.restart() { controller.pause().stop(); frames(); controller.restart().resume(); frames() }

    @Test
    fun aLikeAndAPlacementViewAreSentWhenTheAppStops() {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        val game = app.graph.viewManager.views.getValue(app.graph.viewManager.currentGameId!!)
        app.tap("Like")
        assertTrue(WebViewCompat.postWebMessage(game.webView!!, "DorroLio", """{"type":"placement","id":"banner-9","event":"view","slot":"top","ms":800}"""))
        app.frames()

        app.controller.pause().stop()
        assertTrue(app.until { sent("POST /api/v1/events").any { it.getString("type") == "like" && it.getString("gameId") == game.game.id } })
        assertTrue(app.until { sent("POST /api/v1/placements/events").any { it.getString("placementId") == "banner-9" && it.getString("event") == "view" } })
        assertTrue(TestBackend.state.placementEvents.any { it.optString("placementId") == "banner-9" })
    }

    @Test
    fun batchesOf200AreRetriedAndFailedPlacementsWaitForTheNextStop() {
        val app = TestBackend.App(front.url)
        // Waits a second on a condition that never holds, so start-up uploads finish before the
        // baseline count is taken.
        app.until(1000) { false }
        val before = front.count("POST /api/v1/events")

        // 450 events go out as 200, 200 and 50; the first try fails and the batch is sent again.
        repeat(450) { app.graph.userStore.listener("g$it", "view") }
        failEvents = 1
        app.controller.pause().stop()
        // Four requests: the failed first attempt, then batches of 200, 200 and 50.
        assertTrue(app.until(10_000) { front.count("POST /api/v1/events") == before + 4 })
        // Dropping the first 200 events skips the failed attempt's body, leaving the batches sent
        // after it, whose game ids run from g0 to g449 in order.
        assertEquals((0 until 450).map { "g$it" }, sent("POST /api/v1/events").drop(200).map { it.getString("gameId") })
        // Skipping the earlier requests and the failed one leaves the sizes of the three
        // successful batches.
        assertEquals(listOf(200, 200, 50), front.bodies("POST /api/v1/events").drop(before + 1).map { it.getJSONArray("events").length() })

        // A failed placement upload keeps its events for the next stop.
        app.controller.restart().resume(); app.frames()
        val view = app.graph.viewManager.views.getValue(app.graph.viewManager.currentGameId!!).webView!!
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"placement","id":"p-1","event":"use"}"""))
        app.frames()
        // The placement event waits in the queue until a stop sends it.
        assertEquals(listOf("p-1"), app.graph.requestQueue.pendingEvents.map { it.getString("placementId") })
        failPlacements = 1
        app.restart()
        // The failed answer is handled after the server counts the request.
        assertTrue(app.until { front.count("POST /api/v1/placements/events") == 1 && app.graph.requestQueue.pendingEvents.map { it.getString("placementId") } == listOf("p-1") })
        app.restart()
        assertTrue(app.until { sent("POST /api/v1/placements/events").any { it.getString("placementId") == "p-1" } })
        // After a successful upload the queue is empty.
        assertTrue(app.graph.requestQueue.pendingEvents.isEmpty())
    }
}
