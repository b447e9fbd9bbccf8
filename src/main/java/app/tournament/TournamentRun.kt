/*
 * Plain data for a tournament run: ranks, best, players, end time and flags.
 */
package app.tournament

data class TournamentRun(
    val id: String,
    val rank: Int,
    val previousRank: Int?,
    val best: Long,
    val players: Int,
    val endsAt: Long,
    val improved: Boolean,
    val eligible: Boolean,
    val prizeRank: Int?,
)
