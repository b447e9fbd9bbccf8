/*
 * Each test builds a TestBackend app, dismisses its prompt and keeps the current feed game's
 * WebView and title; @After clears BillingClient.testPurchases. page() posts a message and runs
 * frames. The app's answer is read from the last JavaScript the shadow WebView evaluated, and
 * rewarded(granted) checks that it is a dorrolio:rewarded call with the expected granted value.
 * The tests cover an accepted prompt, a second request in the same run, a declined prompt, a load
 * while offline, a load with no ad, and a Plus subscription that grants without an ad.
 */
package com.dorrolio.app

import ads.RewardAdCallback
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.Df
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The rewarded "continue": page `rewarded` -> prompt -> rewarded ad -> `dorrolio:rewarded` back to the page. */
@RunWith(RobolectricTestRunner::class)
class RewardedContinueTest {
    private lateinit var app: TestBackend.App
    private lateinit var view: WebView
    private lateinit var title: String

    @Before
    fun start() {
        app = TestBackend.App()
        app.dismissPrompt()
        val game = app.graph.viewManager.views.getValue(app.graph.viewManager.currentGameId!!)
        view = game.webView!!
        title = game.game.title
    }

    @After
    fun clear() = BillingClient.testPurchases.clear()

    private fun page(json: String) { assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json)); app.frames() }
    /**
     * orEmpty makes the substring checks return false, instead of throwing, before any script has
     * run.
     */
    private fun lastJs(): String = shadowOf(view).lastEvaluatedJavascript.orEmpty()
    /**
     * granted is matched as text inside the JSON the script carries, for example "granted":true.
     */
    private fun rewarded(granted: Boolean) = "dorrolio:rewarded" in lastJs() && "\"granted\":$granted" in lastJs()

    @Test
    fun anAcceptedPromptShowsTheAdAndTheContinueIsGranted() {
        page("""{"type":"rewarded","placement":"continue"}""")
        app.tap("Watch ad")
        // The ad finishes asynchronously, so until waits for the granted answer; the next check
        // requires it to name the continue placement.
        assertTrue(app.until { rewarded(true) })
        assertTrue(lastJs(), "\"placement\":\"continue\"" in lastJs())
        assertFalse(app.has("Continue $title?"))
        // Once the answer is sent, pending must be cleared and the view hidden for the ad shown
        // again.
        assertNull(app.graph.rewardGateway.pending)
        assertFalse("the game view is shown again", app.graph.viewManager.hidden)

        // One continue a run: a second request from the same page is refused at once.
        page("""{"type":"rewarded","placement":"continue"}""")
        // The refusal comes without a prompt, so rewarded(false) already holds right after page().
        assertTrue(rewarded(false))
        assertFalse(app.has("Continue $title?"))
    }

    @Test
    fun plusSkipsTheAdAndDeclinedOrFailedAdsAreRefused() {
        // Declined: the page hears no.
        page("""{"type":"rewarded"}""")
        app.tap("No thanks")
        assertTrue(rewarded(false))
        assertFalse(app.has("Continue $title?"))

        // Offline, with no ad loaded (the loaded one has aged past 55 minutes and the new load fails):
        // a toast, and no.
        val ads = app.graph.rewardAds
        page("""{"type":"rewarded"}""")
        // Idling 56 minutes of main-looper time puts the loaded ad past its limit, so Watch ad has
        // to start a new load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(56))
        app.network(up = false)
        val offlineLoad = CompletableDeferred<Df?>()
        // The load is a CompletableDeferred the test controls, and the failure is delivered
        // through RewardAdCallback, so no real ad request runs.
        ads.pendingLoad = offlineLoad
        app.tap("Watch ad")
        // The failure arrives while the network is marked down, and the toast must name the
        // offline case.
        RewardAdCallback(ads, offlineLoad).a(t3.k_2().apply { b = 2; c = "Network error" })
        app.frames()
        assertEquals("You're offline. Connect to watch an ad.", app.toast())
        assertTrue(rewarded(false))
        // The network is brought back so that the next case fails on a missing ad, not on being
        // offline.
        app.network(up = true)

        // No ad: the load fails.
        page("""{"type":"rewarded"}""")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(56))
        val load = CompletableDeferred<Df?>()
        ads.pendingLoad = load
        app.tap("Watch ad")
        // With the network up, this failure must give the no-ad toast instead.
        RewardAdCallback(ads, load).a(t3.k_2().apply { b = 3; c = "No fill" })
        app.frames()
        assertEquals("No ad available right now. Try again soon.", app.toast())
        assertTrue(rewarded(false))
        assertFalse(app.has("Continue $title?"))

        // Plus (a restored subscription): granted at once, no prompt, a toast says why.
        BillingClient.testPurchases += Purchase("""{"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t28","purchaseState":0}""", "")
        // queryActiveSubscription runs directly so the store's purchase turns Plus on before the
        // next request.
        runBlocking { app.graph.billing.queryActiveSubscription() }
        app.frames()
        page("""{"type":"rewarded"}""")
        // With Plus, the grant is sent during page() itself, with no prompt to tap.
        assertTrue(lastJs(), rewarded(true))
        assertFalse(app.has("Continue $title?"))
        assertEquals("Continue unlocked with DorroLio Plus", app.toast())
    }
}
