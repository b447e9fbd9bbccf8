/*
 * Opens a creator's profile from a game page and checks its header, following and sharing. The
 * expected games count is taken from the catalog games with the same creator handle, so it follows
 * the catalog rather than a fixed number. Following is confirmed through the user store's flow,
 * and sharing through the chooser intent that was started.
 */
package com.dorrolio.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A creator's profile: header counts, follow, share, bio. */
@RunWith(RobolectricTestRunner::class)
class CreatorProfileTest {
    @Test
    fun headerCountsBioFollowAndShare() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.link("dorrolio://game/comet-dash")
        app.tap("@moonbit")
        app.see("Small games about space.")
        // The expected count is computed from the catalog itself.
        val games = app.graph.catalog.games.value.filter { it.creatorHandle == "moonbit" }
        app.see(games.size.toString())
        app.see("Plays")
        app.see("Likes")

        app.tap("Follow")
        // The followed set is updated, not just the button.
        assertTrue(app.until { "moonbit" in app.graph.userStore.followedFlow.value })
        app.see("Following")

        app.tap("Share profile")
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("moonbit"))
    }
}
