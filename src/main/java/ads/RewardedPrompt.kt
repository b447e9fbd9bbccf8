package ads

/** A rewarded-ad prompt for the game [gameTitle]. */
data class RewardedPrompt(
    @JvmField val gameTitle: String,
    @JvmField val phase: RequestState,
)
