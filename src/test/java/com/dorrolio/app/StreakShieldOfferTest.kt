/*
 * Drives MainActivity under Robolectric through the streak-shield offer shown after a game over.
 * Each test starts on a three-day streak and posts game messages into the WebView of the game on
 * screen. It advances the main looper's clock past the offer's time limits, then checks the
 * screen, the toast and the user store. The test purchase list is shared by all tests, so it is
 * cleared after each one.
 */
package com.dorrolio.app

import android.os.Looper
import androidx.webkit.WebViewCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** The streak-shield offer after a game over: a rewarded ad for a shield, once a day, hidden after 10 s. */
@RunWith(RobolectricTestRunner::class)
class StreakShieldOfferTest {
    private lateinit var app: TestBackend.App
    private val offer = "Protect your 3-day streak"

    @Before
    fun start() {
        app = TestBackend.App()
        app.dismissPrompt()
        // Played the two days before today: today's start makes a 3-day streak.
        val today = LocalDate.now()
        app.graph.userStore.playDays.value = setOf(today.minusDays(1).toString(), today.minusDays(2).toString())
        page("""{"type":"start"}""")
        assertEquals(3, app.graph.userStore.streak.value)
    }

    @After
    fun clear() = BillingClient.testPurchases.clear()

    private fun page(json: String) {
        val view = app.graph.viewManager.views.getValue(app.graph.viewManager.currentGameId!!).webView!!
        // Sends the JSON as the game page would, then renders; a false result fails the test at
        // once.
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))
        app.frames()
    }

    /**
     * Moves looper time by [ms] in one step, then renders four 100 ms frames, so later(7_000) lets
     * about 7.4 s pass.
     */
    private fun later(ms: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); app.frames() }

    private fun gameOver() { page("""{"type":"gameover","score":5}"""); later(2_000) }

    @Test
    fun aWatchedOfferGrantsAStreakShield() {
        gameOver()
        app.see(offer)
        app.tap("Watch ad")
        assertTrue(app.until { app.graph.userStore.streakShieldsFlow.value == 1 })
        assertEquals("Streak shield ready!", app.toast())
        assertFalse(app.has(offer))
    }

    @Test
    fun theOfferHidesAfterTenSecondsAndComesOnceADay() {
        gameOver()
        app.see(offer)
        later(7_000)
        // Seven seconds after the offer appeared it is still within its 10 s; 1.5 s more takes it
        // past the limit.
        assertTrue(app.has(offer))
        later(1_500)
        assertFalse(app.has(offer))

        // Three minutes later, another game over the same day: no offer.
        later(180_000)
        gameOver()
        assertFalse(app.has(offer))
        assertEquals(0, app.graph.userStore.streakShieldsFlow.value)
    }

    @Test
    fun plusWithdrawsAShownOffer() {
        gameOver()
        app.see(offer)
        // A Plus subscription purchase is added while the offer is on screen; querying billing
        // must then take the offer away.
        BillingClient.testPurchases += Purchase("""{"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t29","purchaseState":0}""", "")
        runBlocking { app.graph.billing.queryActiveSubscription() }
        app.frames()
        assertFalse(app.has(offer))
    }
}
