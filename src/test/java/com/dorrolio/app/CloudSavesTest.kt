/*
 * Checks that a game URL carries a save token only after sign-in, and that a save message from the
 * page reaches the server. After sign-in, the game view is reloaded so that its URL is built
 * again. The save message is then written once the game's pending write clears, and it is read
 * back through the API.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cloud saves: the save token in the game URL and page saves written to the server. */
@RunWith(RobolectricTestRunner::class)
class CloudSavesTest {

    @Test
    fun aSignedInPlayersPageGetsItsSaveTokenAndItsSavesReachTheServer() {
        val driver = TestBackend.App()
        val graph = driver.graph
        assertTrue(driver.until { graph.catalog.find("comet-dash") != null })
        driver.showGame("comet-dash")
        assertTrue(driver.until { graph.viewManager.views["comet-dash"]?.webView != null })
        val game = graph.viewManager.views.getValue("comet-dash")
        assertTrue(driver.until { shadowOf(game.webView!!).lastLoadedUrl != null })
        // Signed out, the loaded URL has no pp_save parameter.
        assertFalse(shadowOf(game.webView!!).lastLoadedUrl.contains("pp_save="))

        driver.signIn()
        // The token is only added when the page loads again.
        game.reload()
        assertTrue(driver.until { shadowOf(game.webView!!).lastLoadedUrl.contains("pp_save=sv_") })

        val ts = System.currentTimeMillis()
        assertTrue(WebViewCompat.postWebMessage(game.webView!!, "DorroLio",
            """{"type":"save","gameId":"comet-dash","keys":{"level":"3","coins":null},"ts":$ts}"""))
        driver.frames(25) // the write waits for two quiet seconds
        // The game's pending write is gone once it has been sent.
        assertTrue(driver.until { graph.progressTracker.pendingWrites["comet-dash"] == null })

        val stored = runBlocking { graph.api.request("GET", "/api/v1/saves/comet-dash", null) }
        assertEquals("3", stored.getJSONObject("keys").getString("level"))
        // The page's timestamp is stored as given.
        assertEquals(ts, stored.getLong("ts"))
    }
}
