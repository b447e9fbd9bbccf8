package com.dorrolio.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.webkit.WebViewCompat
import backend.BackendServer
import host.ComposeHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Challenge links and the outcome card (job 3), the rank banner after a score (11), challenging a friend (12), the continue-playing row (16). */
@RunWith(RobolectricTestRunner::class)
class ChallengeTest {
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        System.setProperty("dorrolio.api.base", BackendServer.start())
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val end = System.currentTimeMillis() + 3_000
        do { frames(); Thread.sleep(20) } while (controller.get().getGraph().catalog.games.value.none { it.url.startsWith("http") } && System.currentTimeMillis() < end)
    }

    private val graph get() = controller.get().getGraph()

    private fun host() = ComposeHost.of(controller.get())!!

    private fun frames(n: Int = 4) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        host().render()
    }

    private fun link(uri: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        frames()
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(50) {
            if (check()) return
            Thread.sleep(50)
            frames(1)
        }
        error("$what never happened: ${host().texts()}")
    }

    private fun page(gameId: String, json: String) {
        val view = checkNotNull(graph.viewManager.views[gameId]?.webView) { "$gameId has no WebView" }
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))
    }

    private fun tap(text: String) {
        host().click(host().findByText(text) ?: error("no \"$text\" in ${host().texts()}"))
        frames()
    }

    /** The text of the share sheet the app started last. */
    private fun sharedText(): String {
        var chooser: Intent? = null
        waitFor("the share sheet") { chooser = shadowOf(controller.get()).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        return (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun challengeLinkOpensItsGameAndAfterARunShowsTheOutcome() {
        val url = runBlocking { graph.api.createChallenge("orbit-snake", 5, "Rival", "en", null) }
        link("dorrolio://challenge/" + url.substringAfterLast('/'))
        waitFor("the challenged game opening") { graph.viewManager.currentGameId == "orbit-snake" }
        page("orbit-snake", """{"type":"start"}""")
        page("orbit-snake", """{"type":"gameover","score":12}""")
        waitFor("the outcome card") { host().findByText("You beat Rival's 5!") != null }
        assertNotNull(host().findByText("Your score: 12 \u00b7 #1 of 2 players"))

        // Challenge back: a new challenge on the same game, shared with its link.
        tap("Challenge back")
        assertTrue(sharedText().contains("arcade.example/c/"))
        tap("Play again")
        assertNull(host().findByText("You beat Rival's 5!"))
    }

    @Test
    fun aBadCodeToasts() {
        link("dorrolio://challenge/NOPE1234")
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Couldn't open this challenge", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aScoreInALiveTournamentShowsTheRankBannerAndCanBeSentAsAChallenge() {
        link("dorrolio://game/neon-runner")
        waitFor("the game opening") { graph.viewManager.currentGameId == "neon-runner" }
        page("neon-runner", """{"type":"start"}""")
        page("neon-runner", """{"type":"gameover","score":40}""")
        waitFor("the score card") { host().findByText("Score 40") != null }
        assertNotNull(host().findByText("New best!"))
        assertNotNull("rank banner: ${host().texts()}", host().texts().firstOrNull { it.startsWith("You entered at #") || it.startsWith("You're #") })

        tap("Challenge a friend")
        val text = sharedText()
        assertTrue(text, text.contains("scored 40") && text.contains("arcade.example/c/"))
    }

    @Test
    fun aSignedInPlayerSeesTheGamesToContinueAndCanDismissOne() {
        graph.scope.launch { graph.ticketRepo.signIn(controller.get()) }
        waitFor("the sign-in") { graph.ticketRepo.userFlow.value != null }
        link("dorrolio://game/sky-hopper")
        waitFor("the game opening") { graph.viewManager.currentGameId == "sky-hopper" }
        page("sky-hopper", """{"type":"start"}""")
        waitFor("the run on the server") { runBlocking { graph.api.recentGames() }.isNotEmpty() }
        @Suppress("DEPRECATION") controller.get().onBackPressed()
        frames()
        tap("Explore")
        val title = graph.catalog.find("sky-hopper")!!.title
        waitFor("the continue-playing row") { host().findByText("Continue playing") != null && host().findByText(title) != null }

        // Other tests may have left more recent games for the same account: one card goes.
        fun cards() = host().allNodes().count { "\u2715" in host().textsOf(it) }
        val before = cards()
        tap("\u2715")
        waitFor("the dismissed card to go") { cards() == before - 1 }
        assertTrue(graph.tokenStore.loadDismissed().single().startsWith("sky-hopper@"))
    }
}
