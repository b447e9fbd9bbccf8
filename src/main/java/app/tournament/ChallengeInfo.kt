package app.tournament

/** Details of a challenge and its board. */
data class ChallengeInfo(
    val code: String,
    val url: String,
    val score: Long,
    val creatorName: String,
    val mine: Boolean,
    val gameId: String,
    val gameTitle: String,
    val players: Int,
    val entries: List<ChallengeEntry>,
    val myBest: Long?,
    val myBeat: Boolean,
) {
    /** A challenge is known by its code. */
    val id: String get() = code
}
