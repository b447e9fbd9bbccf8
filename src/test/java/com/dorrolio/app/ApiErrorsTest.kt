/*
 * Checks how ApiException carries the backend's 401, 422 and 429 answers, using a TestBackend app
 * graph and calling its API directly under runBlocking. failure runs a suspend call and returns
 * the ApiException it throws; if the call returns normally, the test fails.
 */
package com.dorrolio.app

import app.tournament.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The backend's error answers as the client's own classes take them: 401, 422 and 429. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {

    /**
     * fail already throws an AssertionError, which this catch does not take; the throw after it
     * only gives the try branch the type Nothing, so the whole expression types as ApiException.
     */
    private fun failure(call: suspend () -> Unit): ApiException = try {
        runBlocking { call() }
        fail("the request succeeded")
        throw AssertionError()
    } catch (e: ApiException) {
        e
    }

    @Test
    fun aRefusedTokenOnProfileRefreshSignsOut() {
        val driver = TestBackend.App()
        val auth = driver.graph.ticketRepo
        driver.signIn()
        runBlocking { auth.refreshPlayer() }
        assertNotNull(auth.userFlow.value)

        // The server forgets the token (as after a sign-out elsewhere); the next refresh signs out.
        runBlocking { driver.graph.api.request("POST", "/api/v1/auth/logout", null) }
        runBlocking { auth.refreshPlayer() }
        assertNull(auth.token)
        assertNull(auth.userFlow.value)
    }

    @Test
    fun validationAndRateLimitAnswersCarryTheirCodeAndWait() {
        val api = TestBackend.App().graph.api

        // An empty comment body is refused with 422 and the validation reason.
        val invalid = failure { api.postComment("block-drop", "", null, null) }
        assertEquals(422, invalid.code)
        assertEquals("validation", invalid.reason)
        assertEquals("The comment is empty", invalid.message)

        // Ten posts are accepted, so the eleventh is expected to be limited.
        repeat(10) { runBlocking { api.postComment("block-drop", "nice $it", null, null) } }
        val limited = failure { api.postComment("block-drop", "one more", null, null) }
        assertEquals(429, limited.code)
        assertEquals("rate_limited", limited.reason)
        // retryAfter must be present and between 1 and 60; the message shows the value when it is
        // not.
        assertTrue("retry after ${limited.retryAfter}", limited.retryAfter!! in 1..60)
    }
}
