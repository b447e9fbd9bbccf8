/*
 * Holds one challenge's score, beat flag, rank, player count, save flag, tournament and run.
 */
package app.tournament

data class ChallengeOutcome(
    val challenge: ChallengeInfo,
    val score: Long,
    val beat: Boolean,
    val rank: Int?,
    val players: Int?,
    val saved: Boolean,
    val tournament: TournamentRun?,
    val run: RunInfo?,
)
