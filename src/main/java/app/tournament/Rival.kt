package app.tournament

/** A rival's score on a game, compared with mine, with the related challenge code. */
data class Rival(
    val key: String,
    val name: String?,
    val direction: RivalKind,
    val game: GameRef,
    val theirScore: Long,
    val myScore: Long?,
    val at: Long,
    val challengeCode: String,
)
