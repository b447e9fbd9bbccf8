/*
 * Pairs a now timestamp with active, upcoming and last-ended tournaments.
 */
package app.tournament

data class TournamentsCurrent(
    val now: Long,
    val active: List<Tournament>,
    val upcoming: List<Tournament>,
    val lastEnded: Tournament?,
)
