/*
 * Opens comet-dash, waits for its WebView, then sends start, gameover 25 and reward_claim for
 * pool-comet-20 in that order. A score of 25 is above the pool's 20, so once the score is
 * submitted the sheet lists the pool and Claim reveals a code.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sponsor reward pools: a page's reward_claim opens the pools sheet, and a claim shows the code. */
@RunWith(RobolectricTestRunner::class)
class RewardPoolsTest {

    @Test
    fun rewardClaimOpensThePoolsSheetAndClaimShowsTheCode() {
        val driver = TestBackend.App()
        assertTrue(driver.until { driver.graph.catalog.find("comet-dash") != null })
        driver.showGame("comet-dash")
        // The view for the shown game is set asynchronously, so posting waits until webView is
        // present.
        assertTrue(driver.until { driver.graph.viewManager.views["comet-dash"]?.webView != null })
        val view = driver.graph.viewManager.views.getValue("comet-dash").webView!!
        fun page(json: String) = assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))

        // The pool asks for 20 points: the score is submitted first, then the sheet loads the pools.
        page("""{"type":"start"}""")
        page("""{"type":"gameover","score":25}""")
        page("""{"type":"reward_claim","pool":"pool-comet-20"}""")
        driver.see("Score 20 for a snack coupon")

        driver.tap("Claim")
        driver.see("Your code: ORBIT-", substring = true)
    }
}
