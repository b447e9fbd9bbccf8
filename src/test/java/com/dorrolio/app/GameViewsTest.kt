/*
 * Checks how graph.viewManager keeps game WebViews for the home feed's pager. started() builds a
 * TestBackend app, waits until the catalog holds comet-dash and runs frames so the pager has laid
 * out. The views map is keyed by game id, and each entry carries its game, its webView and its
 * inForeground and destroyed flags. The tests compare that map with the pager order, with memory
 * trims sent through the application's onTrimMemory, and with the activity controller's pause and
 * resume.
 */
package com.dorrolio.app

import android.content.ComponentCallbacks2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game WebViews of the feed: one for the current page and each neighbour, the selected one in front, memory trims and the activity's pause. */
@RunWith(RobolectricTestRunner::class)
class GameViewsTest {

    /**
     * until returns whether the condition came true in time, and the assertTrue turns a timeout
     * into a failure before any test reads views.
     */
    private fun started() = TestBackend.App().also { d -> assertTrue(d.until { d.graph.catalog.find("comet-dash") != null }); d.frames() }

    @Test
    fun theCurrentPageAndItsNeighboursHaveOneViewEachAndOnlyTheSelectedIsInFront() {
        val driver = started()
        val manager = driver.graph.viewManager
        val order = driver.pagerOrder()
        val current = manager.currentGameId!!
        val page = order.indexOf(current)
        // The expected window is the current index plus one page on each side, clipped to the
        // list: at index 0 it is subList(0, 2), and at the last index of 5 games it is subList(3,
        // 5).
        assertEquals(order.subList(maxOf(0, page - 1), minOf(order.size, page + 2)).toSet(), manager.views.keys)
        // Counting distinct WebView instances against the map's size proves that no two games
        // share one view.
        assertEquals(manager.views.values.map { it.webView }.toSet().size, manager.views.size)
        assertEquals(listOf(current), manager.views.values.filter { it.inForeground }.map { it.game.id })

        // Tapping Discover must change the current game, and the foreground flag must move to the
        // new id alone.
        driver.tap("Discover")
        val next = manager.currentGameId!!
        assertEquals(listOf(next), manager.views.values.filter { it.inForeground }.map { it.game.id })
    }

    @Test
    fun trimMemoryKeepsOnlyTheCurrentGameView() {
        val driver = started()
        val manager = driver.graph.viewManager
        val current = manager.currentGameId!!
        val app = driver.activity.application as DorroLioApp

        val kept = manager.views.size
        // A moderate trim must leave every view in place; only the RUNNING_LOW level below drops
        // the neighbours.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE)
        assertEquals(kept, manager.views.size)

        // The other entries are captured before the trim because the trim removes them from the
        // map, and the test still needs them to check they were destroyed and their webView
        // cleared.
        val others = manager.views.filterKeys { it != current }.values.toList()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertEquals(setOf(current), manager.views.keys)
        assertTrue(others.all { it.destroyed && it.webView == null })
        // The current game's entry must stay live so the visible game keeps running.
        assertFalse(manager.views.getValue(current).destroyed)
    }

    @Test
    fun theActivityPausesAndResumesTheGameInFront() {
        val driver = started()
        val game = driver.graph.viewManager.views.getValue(driver.graph.viewManager.currentGameId!!)
        val view = game.webView!!
        // The page finished loading (the device's WebView reports it to the game's client).
        shadowOf(view).webViewClient.onPageFinished(view, game.url)

        // Pausing the activity must pause the WebView and run the page's pause hook. The hook is
        // guarded with && so a page without window.__pp does not throw, and on pause the script
        // only has to end with the call.
        driver.controller.pause()
        assertTrue(shadowOf(view).wasOnPauseCalled())
        assertTrue(shadowOf(view).lastEvaluatedJavascript.endsWith("window.__pp&&window.__pp.pause()"))
        assertFalse(game.inForeground)

        driver.controller.resume()
        // frames() lets the resume reach the view before the flags are read; on resume the
        // evaluated script must be exactly the resume call.
        driver.frames()
        assertTrue(shadowOf(view).wasOnResumeCalled())
        assertEquals("window.__pp&&window.__pp.resume()", shadowOf(view).lastEvaluatedJavascript)
        assertTrue(game.inForeground)
    }
}
