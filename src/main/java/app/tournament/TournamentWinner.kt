/*
 * Holds one tournament winner's rank, display name and score.
 */
package app.tournament

data class TournamentWinner(
    val rank: Int,
    val name: String,
    val score: Long,
)
