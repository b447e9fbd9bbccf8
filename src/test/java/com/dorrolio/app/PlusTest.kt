package com.dorrolio.app

import android.os.Looper
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import host.ComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The Plus subscription (job 27): the offer, an unpaid purchase flow, restore and the membership card. */
@RunWith(RobolectricTestRunner::class)
class PlusTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        System.setProperty("dorrolio.api.base", BackendServer.start())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        frames()
    }

    @After
    fun clear() = BillingClient.testPurchases.clear()

    private fun host() = ComposeHost.of(controller.get())!!

    private fun frames() = repeat(6) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host().render()
    }

    private fun find(text: String) = host().findByText(text, substring = true)

    private fun tap(text: String) {
        host().click(find(text) ?: error("no \"$text\" in ${host().texts()}"))
        frames()
    }

    @Test
    fun offerUnpaidPurchaseThenRestoreShowsTheMembership() {
        val store = controller.get().getGraph().userStore
        find("Not now")?.let { tap("Not now") }
        tap("Profile")
        tap("DorroLio Plus")
        assertNotNull("the trial offer: ${host().texts()}", find("Try 7 days free"))
        assertNotNull("the offer price: ${host().texts()}", find("Then \$4.99/month."))

        // Unpaid: the store completes no purchase.
        tap("Try 7 days free")
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertFalse(store.plusNowFlow.value)
        assertNotNull(find("Try 7 days free"))

        // A purchase the store owns is restored, acknowledged and shown as the membership (the sheet's active state).
        val purchase = Purchase("""{"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t1","purchaseState":0}""", "")
        BillingClient.testPurchases.add(purchase)
        tap("Restore purchases")
        assertTrue(store.plusNowFlow.value)
        assertTrue(purchase.isAcknowledged)
        assertEquals("You already have DorroLio Plus", ShadowToast.getTextOfLatestToast())
        assertNotNull("the membership: ${host().texts()}", find("You're all set!"))
        assertNotNull(find("Manage subscription"))
    }
}
