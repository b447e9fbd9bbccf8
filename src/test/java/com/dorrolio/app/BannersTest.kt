/*
 * Checks the in-app update banner and the notification permission prompt on a fresh app start. The
 * update answer comes from a system property set once before the class runs and cleared after it,
 * so every App in the class sees an update. The prompt test destroys its first App and starts a
 * second to see that the choice survives.
 */
package com.dorrolio.app

import android.Manifest
import android.content.Intent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app update banner and the notification prompt. */
@RunWith(RobolectricTestRunner::class)
class BannersTest {
    companion object {
        // The store's answer must be there when the app starts, before any test code runs.
        @JvmStatic @BeforeClass fun storeHasAnUpdate() { System.setProperty("dorrolio.update", "available:42") }
        /**
         * Clears the property so later test classes start without an update.
         */
        @JvmStatic @AfterClass fun noUpdate() { System.clearProperty("dorrolio.update") }
    }

    @Test
    fun updateBannerOpensTheStorePageAndDismisses() {
        val driver = TestBackend.App()
        assertTrue(driver.has("Version 42 is available"))

        driver.tap("Update")
        // The Update tap should start a view intent for the store page built from the app's
        // package name.
        val opened = shadowOf(driver.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + driver.activity.packageName, opened.dataString)

        // The close mark dismisses the banner.
        driver.tap("\u2715")
        assertFalse(driver.has("Version 42 is available"))
    }

    @Test
    fun notificationPromptAsksOnceForThePermission() {
        val driver = TestBackend.App()
        assertTrue(driver.has("Turn on notifications"))
        driver.tap("Allow")
        // Only the post-notifications permission is requested.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(driver.activity).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(driver.has("Turn on notifications"))

        // The next start does not ask again.
        driver.controller.pause().stop().destroy()
        val again = TestBackend.App()
        assertFalse(again.has("Turn on notifications"))
    }
}
