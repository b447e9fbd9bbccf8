/*
 * Robolectric tests that drive the account page through visible text, taps and toasts. They check
 * the session in the app's repositories and on the test server, by calling its profile endpoint
 * with the issued token. Each test starts from a fresh app, signed out, on the account page.
 */
package com.dorrolio.app

import androidx.credentials.CredentialManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL

/** Google sign-in through the Credential Manager stand-in, the account page and the session. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun openAccount(): TestBackend.App {
        val app = TestBackend.App()
        app.dismissPrompt()
        app.tap("Profile")
        app.tap("Account")
        app.see("Sign in to DorroLio")
        return app
    }

    /**
     * Checks the welcome toast and returns the stored token, throwing if none was kept.
     */
    private fun signIn(app: TestBackend.App): String {
        app.tap("Sign in with Google")
        app.see("player@example.com")
        assertEquals("Welcome, Alex!", app.toast())
        return checkNotNull(app.graph.ticketRepo.token)
    }

    /**
     * Sends the app's device id and the token straight to the server and returns only the HTTP
     * status, independent of the app's own session state.
     */
    private fun meStatus(app: TestBackend.App, token: String): Int {
        val c = URL(TestBackend.url + "/api/v1/me").openConnection() as HttpURLConnection
        c.setRequestProperty("X-PP-Device", app.graph.userStore.deviceId)
        c.setRequestProperty("Authorization", "Bearer $token")
        return c.responseCode
    }

    @Test
    fun signInRefreshAndSignOut() {
        val app = openAccount()
        val token = signIn(app)
        app.see("Alex Player")
        // The server accepts the token right after sign-in.
        assertEquals(200, meStatus(app, token))

        app.tap("Refresh profile")
        app.see("Refresh profile")
        assertEquals("player@example.com", app.graph.ticketRepo.userFlow.value?.email)

        app.tap("Sign out")
        assertTrue(app.until { app.graph.ticketRepo.userFlow.value == null })
        // Sign-out must clear both the user and the stored token.
        assertNull(app.graph.ticketRepo.token)
        // The old token must stop working on the server too, answering 401.
        assertTrue("the server forgets the token", app.until { meStatus(app, token) == 401 })
    }

    @Test
    fun cancelledSignInLeavesTheCardAndNoSession() {
        val app = openAccount()
        // Set before the tap so the next credential request ends cancelled.
        CredentialManager.cancelNext = true
        app.tap("Sign in with Google")
        app.frames(10)
        assertTrue(app.until { app.has("Sign in with Google") })
        assertNull(app.graph.ticketRepo.token)
        assertNull(app.graph.ticketRepo.userFlow.value)
        // A cancelled attempt shows no toast.
        assertNull(app.toast())
    }

    @Test
    fun refreshAnsweredWith401SignsOut() {
        val app = openAccount()
        val token = signIn(app)
        // Logs the token out on the server directly, so the app still holds a token the server
        // rejects.
        val c = URL(TestBackend.url + "/api/v1/auth/logout").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("X-PP-Device", app.graph.userStore.deviceId)
        assertEquals(200, c.responseCode)

        // Refresh then meets the rejected token and must sign the app out and show the sign-in
        // card again.
        app.tap("Refresh profile")
        assertTrue(app.until { app.graph.ticketRepo.userFlow.value == null })
        assertNull(app.graph.ticketRepo.token)
        app.see("Sign in with Google")
    }

    @Test
    fun deleteAccountAfterTheDialog() {
        val app = openAccount()
        val token = signIn(app)
        app.tap("Delete account")
        app.see("Delete account?")
        app.tap("Delete")
        assertTrue(app.until { app.graph.ticketRepo.userFlow.value == null })
        // Checked once rather than polled, so the server must already reject the token by the time
        // the user is cleared.
        assertEquals(401, meStatus(app, token))
        assertFalse(app.has("Delete account?"))
    }
}
