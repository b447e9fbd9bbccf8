package ads

import sessions.Session

/**
 * Pairs a session with the placement string its ad uses.
 */
data class Pending(
    val session: Session,
    val placement: String,
)
