/*
 * Opens search from the home feed's top bar and checks its matches and navigation. Searching pixel
 * must list Neon Runner and Sky Hopper but not Block Drop. After searching snake, tapping Orbit
 * Snake must make it the current game and show its description.
 */
package com.dorrolio.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching games from the feed's top bar. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun searchFindsGamesByTitleOrCreatorAndOpensTheOneTapped() {
        val driver = TestBackend.App()
        // The For You tab's bounds mark where the top bar lies on screen.
        val bar = driver.host.findByText("For You")!!.boundsInRoot
        // The search button is the right-most button of the top bar (an icon without a label).
        val search = driver.host.allNodes()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.center.y in (bar.top - 48f)..(bar.bottom + 48f) }
            .maxBy { it.boundsInRoot.right }
        // The candidates are clickable nodes whose centre lies within 48 px above or below the
        // bar, and the one with the furthest-right edge is taken.
        driver.host.click(search)
        driver.frames()

        // type returns whether the text reached a focused field, so the assertion proves that the
        // search field took focus.
        assertTrue(driver.host.type("pixel"))
        driver.frames()
        // Result rows are matched by their full text, prefix included.
        assertTrue(driver.has("\ud83c\udfc3  Neon Runner"))
        assertTrue(driver.has("\u2601\ufe0f  Sky Hopper"))
        assertFalse(driver.has("\ud83e\uddf1  Block Drop"))

        driver.host.type("snake")
        driver.frames()
        driver.tap("\ud83e\ude90  Orbit Snake")
        assertEquals("orbit-snake", driver.graph.viewManager.currentGameId)
        assertTrue(driver.has("Grow your snake around a tiny planet."))
    }
}
