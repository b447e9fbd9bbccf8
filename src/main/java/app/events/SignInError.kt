/*
 * Sign-in failures give the user a message; MessageError returns the server's text and ignores the
 * context.
 */
package app.events

import android.content.Context

/** Why a sign-in failed, as shown to the user. */
interface SignInError {
    fun message(context: Context): String
}

/** A failure the server described in its own words. */
data class MessageError(val text: String) : SignInError {
    override fun message(context: Context) = text
}
