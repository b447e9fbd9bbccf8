package app.tournament

/** A challenge, by code. */
data class Challenge(val code: String)
