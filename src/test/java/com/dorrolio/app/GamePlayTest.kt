/*
 * Drives a real game WebView under Robolectric: the first catalog game is prefetched as the
 * selected one, JSON messages are posted to it over the DorroLio bridge, and the main looper is
 * idled so their handlers run before the player's records in graph.userStore are read. The first
 * test checks plays, best score, today's play day and the streak after one start, score and
 * gameover. The second test sets play days and shield counts directly, then checks how one start
 * fills, or fails to fill, a gap in the streak.
 */
package com.dorrolio.app

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.webkit.WebViewCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Page messages reach the player's records through the game's own bridge. */
@RunWith(RobolectricTestRunner::class)
class GamePlayTest {
    /**
     * The cast requires the Robolectric application to be DorroLioApp, whose graph gives the tests
     * every component they touch.
     */
    private val app = RuntimeEnvironment.getApplication() as DorroLioApp
    private val graph = app.graph

    /**
     * Prefetch work and posted messages are queued on the main looper, and idle() runs everything
     * already due so the assertions see the results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pageMessagesUpdatePlaysBestAndStreak() {
        val game = graph.catalog.games.value.first()
        // Passing the one game as both the list and the selection gives it a WebView that can
        // receive messages.
        graph.viewManager.prefetch(this, listOf(game), game)
        idle()
        val view = checkNotNull(graph.viewManager.views[game.id]?.webView) { "the selected game has no WebView" }
        // The assertion requires each post to report delivery, so a refused message fails here
        // rather than later at the stats checks.
        fun page(json: String) = assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))

        page("""{"type":"start"}""")
        page("""{"type":"score","score":7}""")
        // Worked case: the gameover score of 12 is above the earlier 7, so best ends at 12; start
        // is the only message that counts a play, so plays is 1.
        page("""{"type":"gameover","score":12}""")
        idle()

        // The !! makes a missing entry fail here, because the messages must have created a stats
        // entry keyed by the game id.
        val stats = graph.userStore.statsFlow.value[game.id]!!
        assertEquals(1, stats.plays)
        assertEquals(12, stats.best)
        // playDays holds dates in LocalDate.toString() form (year-month-day), so today's string
        // must be in the set after the start.
        assertTrue(LocalDate.now().toString() in graph.userStore.playDays.value)
        assertEquals(1, graph.userStore.streak.value)
    }

    @Test
    fun aStreakShieldForgivesOnlyAMissedYesterday() {
        val game = graph.catalog.games.value.first()
        graph.viewManager.prefetch(this, listOf(game), game)
        idle()
        val view = checkNotNull(graph.viewManager.views[game.id]?.webView)
        val store = graph.userStore
        val today = LocalDate.now()

        // Played the two days before yesterday and holds a shield: today's start spends it on
        // yesterday, so those days still count (a forgiven day is not a played one).
        store.playDays.value = setOf(today.minusDays(3).toString(), today.minusDays(2).toString())
        // Worked case: days -3 and -2 were played, yesterday is covered by the shield and today is
        // played by this start, so the streak is 3 (day -3, day -2, today) and the shield count
        // drops to 0.
        store.streakShields.value = 1
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"start"}"""))
        idle()
        assertEquals(3, store.streak.value)
        assertEquals(0, store.streakShieldsFlow.value)

        // Two missed days: the streak had ended, so the shield is kept.
        store.playDays.value = setOf(today.minusDays(3).toString())
        // Here days -2 and -1 are both unplayed, and one shield covers only yesterday, so the
        // streak restarts at 1 for today and the shield count stays at 1.
        store.streakShields.value = 1
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"start"}"""))
        idle()
        assertEquals(1, store.streak.value)
        assertEquals(1, store.streakShieldsFlow.value)
    }
}
