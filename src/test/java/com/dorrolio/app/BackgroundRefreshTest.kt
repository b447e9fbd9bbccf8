/*
 * Checks which requests follow a resume or a reconnect by counting calls at a RecordingFront
 * before and after. minutePasses idles the main looper past a minute, so minute-long freshness
 * windows have lapsed. The billing test seeds BillingClient.testPurchases, which is cleared after
 * each test along with closing the front.
 */
package com.dorrolio.app

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Refresh on resume and on reconnect, with the lifecycle observers running from start to stop. */
@RunWith(RobolectricTestRunner::class)
class BackgroundRefreshTest {
    private val front = RecordingFront()
    private val feed = "GET /api/v1/feed"
    private val tournaments = "GET /api/v1/tournaments/current"

    @After
    fun close() { front.close(); BillingClient.testPurchases.clear() }

    /**
     * 61 seconds is just past one minute, so a refresh throttled to once a minute may run again.
     */
    private fun minutePasses(app: TestBackend.App) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); app.frames() }

    @Test
    fun aResumeRefreshesThePlayerRecentGamesAndTournamentsButNotARecentCatalog() {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        app.signIn()
        // Waits until recent games were fetched once, so the baselines below are taken after
        // sign-in settled.
        assertTrue(app.until { front.count("GET /api/v1/me/recent") == 1 })
        val me = front.count("GET /api/v1/me")
        val feeds = front.count(feed)
        val tours = front.count(tournaments)
        minutePasses(app)

        app.controller.pause().resume()
        assertTrue(app.until { front.count("GET /api/v1/me") == me + 1 && front.count(tournaments) == tours + 1 })
        app.frames()
        assertEquals("the catalog was refreshed less than a minute ago", feeds, front.count(feed))
        assertEquals("recent games were fetched less than a minute ago", 1, front.count("GET /api/v1/me/recent"))
    }

    @Test
    fun billingIsCheckedOnResumeAtMostEveryTenMinutes() {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        // The purchase is present, but it only counts once a billing check runs.
        BillingClient.testPurchases += Purchase("""{"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t32","purchaseState":0}""", "")
        val tours = front.count(tournaments)
        minutePasses(app)
        app.controller.pause().resume()
        // The tournaments refetch shows that the resume was handled.
        assertTrue(app.until { front.count(tournaments) == tours + 1 })
        app.frames(10)
        // The billing check was skipped on this resume, so plus is still off.
        assertFalse(app.graph.userStore.plusNowFlow.value)

        // Moving the last retry time back 600 000 ms, which is ten minutes, lets the next resume
        // check billing.
        app.graph.billing.lastRetryTime -= 600_000
        app.controller.pause().resume()
        assertTrue(app.until { app.graph.userStore.plusNowFlow.value })
    }

    @Test
    fun aReconnectRefreshesOnlyWhileTheAppIsStarted() {
        val app = TestBackend.App(front.url)
        app.dismissPrompt()
        // Waits half a second for start-up requests before taking the baseline.
        app.until(500) { false }
        val feeds = front.count(feed)
        val tours = front.count(tournaments)
        minutePasses(app)

        app.network(up = false)
        app.until(300) { false }
        // While offline, no feed request is made.
        assertEquals(feeds, front.count(feed))
        app.network(up = true)
        assertTrue(app.until { front.count(feed) == feeds + 1 && front.count(tournaments) == tours + 1 })

        // Stopped: the observers are gone, so a reconnect fetches nothing.
        app.controller.pause().stop()
        app.frames()
        app.network(up = false)
        app.network(up = true)
        app.until(500) { false }
        // The count stays at the single reconnect refetch from before the stop.
        assertEquals(feeds + 1, front.count(feed))
    }
}
