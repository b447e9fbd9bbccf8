package app.tournament

/**
 * Result of a successful sign-in — the bearer token plus the resulting
 * account and its [state].
 */
data class AuthResult(
    val token: String,
    val player: PlayerSummary,
    val state: PlayerState,
)
