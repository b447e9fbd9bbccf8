package app.tournament

/** "Your spot" in a tournament. */
data class TournamentMe(
    /** Your rank among the entries for this tournament. */
    val rank: Int,
    /** Your best score in this tournament. */
    val best: Long,
    /** Your runs in this tournament. */
    val runs: Int,
    /** Whether you qualify for prizes. */
    val eligible: Boolean,
    /** Prize rank (1 = winner); null when none. */
    val prizeRank: Int?,
    /** Your best eligible score; null when none. */
    val eligibleBest: Long?,
)
