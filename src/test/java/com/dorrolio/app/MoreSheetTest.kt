/*
 * Walks the more-options sheet of block-drop on a TestBackend app, in the order report, copy link,
 * view game page. The report is checked at the backend rather than in the UI. events.flush() sends
 * queued events at once, and the last report event in TestBackend.state must name the game.
 */
package com.dorrolio.app

import android.content.ClipboardManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "more" sheet of a game: report it, copy its link, view its page, its creator's profile. */
@RunWith(RobolectricTestRunner::class)
class MoreSheetTest {
    @Test
    fun reportCopyLinkAndViewGamePage() {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.link("dorrolio://game/block-drop")
        app.see("Block Drop")
        // The creator handle is read from the catalog so the profile check does not depend on a
        // fixed name.
        val handle = app.graph.catalog.find("block-drop")!!.creatorHandle

        app.tap("More options")
        app.tap("Report game")
        app.see("Report Block Drop")
        app.tap("Misleading")
        assertEquals("Thanks for reporting. We'll take a look.", app.toast())
        // flush() forces queued events out before the backend's state is read.
        runBlocking { app.graph.events.flush() }
        val sent = TestBackend.state.events.last { it.optString("type") == "report" }
        assertEquals("block-drop", sent.getString("gameId"))

        app.tap("More options")
        app.tap("Copy link")
        // The link is read back from the system clipboard's first item, not from the screen.
        val clip = app.activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("https://arcade.example/g/block-drop", clip.getItemAt(0).text.toString())
        assertEquals("Link copied", app.toast())

        app.tap("More options")
        app.tap("View game page")
        // The game's page is its creator's profile, which lists it (and shares the profile).
        app.see("@$handle")
        app.see("Share profile")
    }
}
