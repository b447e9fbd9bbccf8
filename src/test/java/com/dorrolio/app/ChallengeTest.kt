/*
 * Drives challenge and game links, page messages and the share sheet through a fresh App for each
 * test. page posts JSON to a game's WebView as the page itself would, which is how runs start and
 * end. sharedText waits for a chooser intent and pulls out the text it wraps. waitFor wraps until
 * and, on timeout, fails with the screen's texts, so the failure shows what was there.
 */
package com.dorrolio.app

import android.content.Intent
import androidx.webkit.WebViewCompat
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Challenge links and the outcome card, the rank banner after a score, challenging a friend, the continue-playing row. */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    /**
     * Set anew before each test by start.
     */
    private lateinit var app: TestBackend.App

    @Before
    fun start() { app = TestBackend.App() }

    private val graph get() = app.graph

    private fun waitFor(what: String, check: () -> Boolean) {
        // Puts every screen text in the error when the condition never holds.
        if (!app.until(done = check)) error("$what never happened: ${app.host.texts()}")
    }

    private fun page(gameId: String, json: String) {
        // Fails when the game has no view or its WebView does not exist yet.
        val view = checkNotNull(graph.viewManager.views[gameId]?.webView) { "$gameId has no WebView" }
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))
    }

    /** The text of the share sheet the app started last. */
    private fun sharedText(): String {
        var chooser: Intent? = null
        // Polls until a started activity appears; nextStartedActivity also takes it off the queue.
        waitFor("the share sheet") { chooser = shadowOf(app.activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        return (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun challengeLinkOpensItsGameAndAfterARunShowsTheOutcome() {
        // Creates the challenge on the server; its code is the last path segment of the returned
        // URL.
        val url = runBlocking { graph.api.createChallenge("orbit-snake", 5, "Rival", "en", null) }
        app.link("dorrolio://challenge/" + url.substringAfterLast('/'))
        waitFor("the challenged game opening") { graph.viewManager.currentGameId == "orbit-snake" }
        page("orbit-snake", """{"type":"start"}""")
        // A run of 12 beats the challenger's 5.
        page("orbit-snake", """{"type":"gameover","score":12}""")
        app.see("You beat Rival's 5!")
        assertTrue(app.has("Your score: 12 \u00b7 #1 of 2 players"))

        // Challenge back: a new challenge on the same game, shared with its link.
        app.tap("Challenge back")
        assertTrue(sharedText().contains("arcade.example/c/"))
        app.tap("Play again")
        assertFalse(app.has("You beat Rival's 5!"))
    }

    @Test
    fun aBadCodeToasts() {
        app.link("dorrolio://challenge/NOPE1234")
        waitFor("the toast") { app.toast() != null }
        assertEquals("Couldn't open this challenge", app.toast())
    }

    @Test
    fun aScoreInALiveTournamentShowsTheRankBannerAndCanBeSentAsAChallenge() {
        app.link("dorrolio://game/neon-runner")
        waitFor("the game opening") { graph.viewManager.currentGameId == "neon-runner" }
        page("neon-runner", """{"type":"start"}""")
        page("neon-runner", """{"type":"gameover","score":40}""")
        app.see("Score 40")
        assertTrue(app.has("New best!"))
        // The rank text has two possible openings, so either is accepted.
        assertNotNull("rank banner: ${app.host.texts()}", app.host.texts().firstOrNull { it.startsWith("You entered at #") || it.startsWith("You're #") })

        app.tap("Challenge a friend")
        val text = sharedText()
        assertTrue(text, text.contains("scored 40") && text.contains("arcade.example/c/"))
    }

    @Test
    fun aSignedInPlayerSeesTheGamesToContinueAndCanDismissOne() {
        app.signIn()
        // A game not in front yet, so the link opens it; earlier tests may have left older entries of it.
        val id = listOf("sky-hopper", "orbit-snake").first { it != graph.viewManager.currentGameId }
        // Keys of runs already recorded, so the new run can be told apart.
        val older = runBlocking { graph.api.recentGames() }.map { it.key }
        app.link("dorrolio://game/$id")
        waitFor("the game opening") { graph.viewManager.currentGameId == id }
        page(id, """{"type":"start"}""")
        var key: String? = null
        // The new run is the first key that starts with the game id and an at sign and was not
        // recorded before.
        waitFor("the run on the server") { key = runBlocking { graph.api.recentGames() }.map { it.key }.firstOrNull { it.startsWith("$id@") && it !in older }; key != null }
        // Leaves the game so that the Explore tab can be tapped.
        @Suppress("DEPRECATION") app.activity.onBackPressed()
        app.frames()
        app.tap("Explore")
        waitFor("the continue-playing row") { app.has("Continue playing") && graph.tokenStore.entriesFlow.value.any { it.key == key } }

        // Other tests may have left more recent games for the same account: one card goes.
        fun cards() = app.host.allNodes().count { "\u2715" in app.host.textsOf(it) }
        val before = cards()
        app.tap("\u2715")
        waitFor("the dismissed card to go") { cards() == before - 1 }
        // This run's key is the only dismissed one stored.
        assertEquals(key, graph.tokenStore.loadDismissed().single())
    }
}
