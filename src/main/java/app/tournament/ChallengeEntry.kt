package app.tournament

/** One row of a challenge board. */
data class ChallengeEntry(
    val rank: Int,
    val name: String,
    val score: Long,
    val mine: Boolean,
    val creator: Boolean,
    val beat: Boolean,
)
