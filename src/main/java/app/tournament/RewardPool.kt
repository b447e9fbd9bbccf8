package app.tournament

/**
 * A gift-code reward pool for a game, with the caller's standing against
 * it and their claim, if any.
 *
 * @property [code] the reward code the caller claimed, if any.
 */
data class RewardPool(
    val id: String,
    val gameId: String,
    val kind: String,
    val sponsor: String,
    val title: String,
    val titleId: String?,
    val description: String?,
    val descriptionId: String?,
    val rewardText: String?,
    val rewardTextId: String?,
    val minScore: Long?,
    val topN: Int?,
    val period: String,
    val perPlayer: Int,
    val startsAt: Long?,
    val endsAt: Long?,
    val periodEndsAt: Long?,
    val hasCodes: Boolean,
    val remaining: Int?,
    val soldOut: Boolean,
    val dailyCapReached: Boolean,
    val shopUrl: String?,
    val terms: String?,
    val signedIn: Boolean,
    val eligible: Boolean,
    val best: Long?,
    val rank: Int?,
    val claimed: Boolean,
    val status: String,
    val code: String?,
    val claimedAt: Long?,
)
