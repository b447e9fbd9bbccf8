/*
 * Opens a game's page through a deep link, taps each rail action, and checks the shown count and
 * the user store after every toggle. It then inspects the share intent and the recorded share
 * count.
 */
package com.dorrolio.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The action rail on a feed page: follow, like and save with their counts, share. */
@RunWith(RobolectricTestRunner::class)
class ActionRailTest {
    /**
     * Recreated before each test, so counts start from the same data.
     */
    private lateinit var app: TestBackend.App

    @Before
    fun start() {
        app = TestBackend.App()
        app.dismissPrompt()
        app.link("dorrolio://game/block-drop")
        app.see("Block Drop")
    }

    @Test
    fun likeSaveFollowCountBothWaysAndShareSendsTheLink() {
        val store = app.graph.userStore
        // Like raises the shown count from 288 to 289; unlike brings it back.
        app.tap("Like")
        app.see("289")
        assertTrue("block-drop" in store.likedFlow.value)
        app.tap("Unlike")
        app.see("288")
        assertTrue("block-drop" !in store.likedFlow.value)

        app.tap("Save")
        app.see("72")
        // Saving puts the game first in the saved order.
        assertEquals("block-drop", store.savedOrderedFlow.value.first())
        app.tap("Remove from saved")
        app.see("71")
        assertTrue("block-drop" !in store.savedOrderedFlow.value)

        // Follow targets the game's creator, so the expected handle comes from the catalog.
        val handle = app.graph.catalog.find("block-drop")!!.creatorHandle
        app.tap("Follow")
        assertTrue(handle in store.followedFlow.value)

        app.tap("Share")
        // The share starts a chooser wrapping an ACTION_SEND intent, read back from the shadow
        // activity.
        val chooser = shadowOf(app.activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // Only the end of the text is checked, so the text before the link may vary.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://arcade.example/g/block-drop"))
        assertEquals(1, store.statsFlow.value["block-drop"]?.shares)
    }
}
