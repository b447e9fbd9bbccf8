/*
 * Runs the Plus offer from the Profile tab against a test BillingClient, whose testPurchases list
 * holds the purchases the store reports; @After clears it so they do not carry into other tests.
 * With the list empty, the free-trial tap completes no purchase. After one is added, tapping
 * Restore purchases must set plusNowFlow, acknowledge the purchase and switch the sheet to its
 * active state.
 */
package com.dorrolio.app

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Plus subscription: the offer, an unpaid purchase flow, restore and the membership card. */
@RunWith(RobolectricTestRunner::class)
class PlusTest {
    @After
    fun clear() = BillingClient.testPurchases.clear()

    @Test
    fun offerUnpaidPurchaseThenRestoreShowsTheMembership() {
        val app = TestBackend.App()
        val store = app.graph.userStore
        app.dismissPrompt()
        app.tap("Profile", substring = true)
        app.tap("DorroLio Plus", substring = true)
        app.see("Try 7 days free", substring = true)
        app.see("Then \$4.99/month.", substring = true)

        // Unpaid: the store completes no purchase.
        app.tap("Try 7 days free", substring = true)
        // No toast and plusNowFlow still false mean nothing was granted, and the offer button
        // stays.
        assertEquals(null, app.toast())
        assertFalse(store.plusNowFlow.value)
        assertTrue(app.has("Try 7 days free", substring = true))

        // A purchase the store owns is restored, acknowledged and shown as the membership (the sheet's active state).
        val purchase = Purchase("""{"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t1","purchaseState":0}""", "")
        BillingClient.testPurchases.add(purchase)
        app.tap("Restore purchases", substring = true)
        assertTrue(store.plusNowFlow.value)
        assertTrue(purchase.isAcknowledged)
        // A restore that finds a membership shows this toast, and the sheet then offers
        // subscription management.
        assertEquals("You already have DorroLio Plus", app.toast())
        app.see("You're all set!", substring = true)
        app.see("Manage subscription", substring = true)
    }
}
