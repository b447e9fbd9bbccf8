package app.tournament

/** One row of the ranked leaderboard. */
data class TournamentEntry(
    val rank: Int,
    val name: String,
    val score: Long,
    val runs: Int,
    val mine: Boolean,
    /** Whether this entry counts towards the prize. */
    val eligible: Boolean,
    /** Prize rank (1 = winner); null when none. */
    val prizeRank: Int?,
)
