/*
 * Every test opens the Profile tab through profile(), which builds a TestBackend app, dismisses
 * the prompt and waits for Settings. The tests rename the player and switch language, delete local
 * data through the Account dialog, and manage blocked users. Block checks cover both the local
 * userStore.blockedFlow and the backend's /api/v1/blocks list for the device. The last test signs
 * in so that the Blocked users screen loads a block the server holds but this device never
 * recorded.
 */
package com.dorrolio.app

import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Profile tab's settings and the blocked users list with unblock. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun profile(): TestBackend.App {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Profile")
        app.see("Settings")
        return app
    }

    @Test
    fun signInStatePlayerNameAndLanguage() {
        val app = profile()
        app.see("Not signed in")

        val old = app.graph.userStore.playerNameFlow.value
        app.tap("Player name")
        // A one-character name leaves Save disabled.
        app.typeInto(old, "x")
        assertTrue(androidx.compose.ui.semantics.SemanticsProperties.Disabled in app.host.findByText("Save")!!.config)
        // Spaces around the name are trimmed before saving, so the stored name is Nova.
        app.typeInto("x", "  Nova  ")
        app.tap("Save")
        assertEquals("Nova", app.graph.userStore.playerNameFlow.value)
        app.see("Nova")

        app.tap("Language")
        app.tap("Bahasa Indonesia")
        // Only the language part of the tag is compared, so any region suffix does not matter.
        assertEquals("id", AppCompatDelegate.getApplicationLocales().toLanguageTags().substringBefore('-'))
        app.see("Pengaturan")
        // The application locales are reset to empty so that later tests run in the default
        // language.
        AppCompatDelegate.setApplicationLocales(androidx.core.os.LocaleListCompat.getEmptyLocaleList())
    }

    @Test
    fun deleteDataDialogResetsTheLocalPlayer() {
        val app = profile()
        // A like and a new name give the reset something to clear; afterwards the name only has to
        // differ from Nova.
        app.graph.userStore.toggleLike("neon-runner")
        app.graph.userStore.setPlayerName("Nova")
        app.tap("Account")
        app.tap("Delete your data")
        app.see("Delete your data?")
        app.tap("Delete")
        assertTrue(app.until { app.graph.userStore.likedFlow.value.isEmpty() })
        assertTrue(app.graph.userStore.playerNameFlow.value != "Nova")
    }

    @Test
    fun blockedUsersListAndUnblock() {
        val app = profile()
        val device = app.graph.userStore.deviceId
        // The neon-runner comments are fetched from the backend as this device, and Tomek's
        // comment is the one blocked.
        val comment = TestBackend.get("/api/v1/games/neon-runner/comments", device).getJSONArray("comments")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.first { it.getString("author") == "Tomek" }
        // blockComment returns the comment's author, who is then added to the local list as well.
        val user = runBlocking { app.graph.api.blockComment(comment.getString("id")) }
        app.graph.userStore.blockUser(user)

        app.tap("Blocked users")
        app.see("Tomek")
        app.tap("Unblock")
        assertTrue(app.until { app.graph.userStore.blockedFlow.value.isEmpty() })
        assertEquals("Unblocked Tomek", app.toast())
        // Unblock must reach the backend too, so its list for this device ends up empty.
        assertEquals(0, TestBackend.get("/api/v1/blocks", device).getJSONArray("blocked").length())
        app.see("No blocked users")
    }

    @Test
    fun signedInListLoadsBlocksMadeOnOtherDevices() {
        val app = profile()
        app.signIn()
        val comment = TestBackend.get("/api/v1/games/block-drop/comments", app.graph.userStore.deviceId).getJSONArray("comments")
            .let { a -> (0 until a.length()).map { a.getJSONObject(it) } }.first { it.getString("author") == "Juno" }
        runBlocking { app.graph.api.blockComment(comment.getString("id")) }  // the server knows the block, this device does not
        assertTrue(app.graph.userStore.blockedFlow.value.none { it.name == "Juno" })

        app.tap("Blocked users")
        app.see("Juno")
        // Opening the list copies the server's block into blockedFlow, and Unblock must then
        // remove it.
        assertTrue(app.graph.userStore.blockedFlow.value.any { it.name == "Juno" })
        app.tap("Unblock")
        assertTrue(app.until { app.graph.userStore.blockedFlow.value.none { it.name == "Juno" } })
    }
}
