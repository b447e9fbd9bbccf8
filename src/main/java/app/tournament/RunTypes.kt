/*
 * The server's verdict on a submitted run, with an alias.
 */
package app.tournament

/** The server's review of a submitted run. */
data class Run(
    val id: String,
    val outcome: String,
    val reasons: List<String>,
    val prizeEligible: Boolean,
)

typealias RunInfo = Run

