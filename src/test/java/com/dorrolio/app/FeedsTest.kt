/*
 * Checks the order of the three home feeds as shown by the pager. The For You test writes a cached
 * feed file and reruns the application's onCreate. It then starts an App at a base URL where
 * loading fails, so the catalog is the cache plus the bundled games. From that catalog it checks
 * how far apart promoted games sit, that only promoted games may be left out, and how often a
 * creator repeats. The other tests use the TestBackend catalog.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The home feeds: For You, Discover and Following. */
@RunWith(RobolectricTestRunner::class)
class FeedsTest {

    @Test
    fun forYouKeepsPromotedGamesFiveApartAndSpreadsCreators() {
        // A later start reads the feed cached by the last one: twelve games of four creators, three
        // of them promoted, beside the four bundled games (one promoted).
        val spec = listOf("a:x:1", "b:y:0", "c:x:0", "a:y:0", "b:x:1", "c:y:0", "d:x:0", "a:x:0", "b:y:0", "c:x:1", "d:y:0", "d:x:0")
        val cached = JSONArray()
        spec.forEachIndexed { i, s ->
            val (creator, genre, promoted) = s.split(':')
            // Every game gets the same promoWeight, so none outranks another by weight.
            cached.put(JSONObject().put("id", "t-$i").put("title", "Test $i").put("creatorHandle", creator).put("category", genre)
                .put("url", "https://games.example/t-$i/index.html").put("sponsored", promoted == "1").put("promoWeight", 3.0))
        }
        val app = RuntimeEnvironment.getApplication() as DorroLioApp
        File(app.filesDir, "feed_cache.json").writeText(JSONObject().put("games", cached).toString())
        // onCreate runs again so the app reads the file just written.
        app.onCreate()
        // Offline, so the cached feed stays the catalog.
        try {
            val driver = TestBackend.App("http://127.0.0.1:9")
            val catalog = driver.graph.catalog.games.value.associateBy { it.id }
            // 12 cached games plus 4 bundled ones make 16.
            assertEquals(16, catalog.size)
            val shown = driver.pagerOrder().map { catalog.getValue(it) }

            val promoted = shown.indices.filter { shown[it].isPromoted }
            assertTrue("a promoted game is shown: ${shown.map { it.id }}", promoted.isNotEmpty())
            // The feed loops, so the gap from the last promoted game round to the first counts too.
            promoted.forEachIndexed { k, at ->
                val next = promoted[(k + 1) % promoted.size]
                // floorMod measures the forward gap around the loop; for example, with 16 shown,
                // promoted games at 14 and 2 give (2 − 14) mod 16 = 4, which fails.
                if (next != at) assertTrue("promoted games $at and $next too close in ${shown.map { it.id }}", Math.floorMod(next - at, shown.size) >= 5)
            }
            // Only promoted games may be left out.
            assertEquals(catalog.values.filter { !it.isPromoted }.map { it.id }.sorted(), shown.filter { !it.isPromoted }.map { it.id }.sorted())
            // Same-creator neighbours only where a promoted game between them had to be left out.
            val neighbours = (0 until shown.size - 1).count { shown[it].creatorId == shown[it + 1].creatorId }
            // Allows one same-creator pair for each game left out; for example, 16 in the catalog
            // and 15 shown allow one pair.
            assertTrue("same creator side by side in ${shown.map { it.id + "/" + it.creatorId }}", neighbours <= catalog.size - shown.size)
        } finally {
            // Runs even when an assertion above fails.
            TestBackend.use()
        }
    }

    @Test
    fun discoverShowsUnplayedGamesNewestFirst() {
        val driver = TestBackend.App()
        assertTrue(driver.until { driver.graph.catalog.find("tile-twist") != null })
        driver.frames()
        driver.showGame("tile-twist")
        val view = driver.graph.viewManager.views.getValue("tile-twist").webView!!
        // Starting tile-twist makes it played, so Discover leaves it out.
        assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", """{"type":"start"}"""))
        driver.frames()

        driver.tap("Discover")
        // The other games, newest first.
        assertEquals(listOf("comet-dash", "maze-tales", "neon-runner", "block-drop", "sky-hopper", "orbit-snake"), driver.pagerOrder())
    }

    @Test
    fun followingShowsFollowedCreatorsOrAnEmptyStateBackToForYou() {
        val driver = TestBackend.App()
        assertTrue(driver.until { driver.graph.catalog.find("comet-dash") != null })

        driver.tap("Following")
        assertTrue(driver.has("You're not following anyone yet"))
        driver.tap("Back to For You")
        assertFalse(driver.has("You're not following anyone yet"))
        // Back in For You, the pager holds every catalog game.
        assertEquals(driver.graph.catalog.games.value.size, driver.pagerOrder().size)

        driver.graph.userStore.toggleFollow("moonbit")
        driver.tap("Following")
        // After the follow, only that creator's two games are listed.
        assertEquals(setOf("orbit-snake", "comet-dash"), driver.pagerOrder().toSet())
    }
}
