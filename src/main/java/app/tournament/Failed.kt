/*
 * Outcome variant carrying the sign-in error for a failed attempt.
 */
package app.tournament

import app.events.SignInError

data class Failed(val message: SignInError) : Outcome
