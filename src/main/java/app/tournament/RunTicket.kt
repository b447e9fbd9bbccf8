package app.tournament

/**
 * Issued run ticket. Every field is required and none may be null.
 */
data class RunTicket(
    val runId: String,
    val ticket: String,
    val seed: Long,
    val issuedAt: Long,
    val expiresAt: Long,
    val integrity: String,
    val fetchedAtElapsed: Long,
) {
    val fetchedAt: Long get() = fetchedAtElapsed
}

/** A run ticket as the ticket request (ActionCoroutine case 4) names it. */
typealias ClaimToken = RunTicket
