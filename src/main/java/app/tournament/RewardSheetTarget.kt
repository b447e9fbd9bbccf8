package app.tournament

/** What to show in the game's reward sheet: which [gameId], an optional
 * [hint] pool id to focus, and optionally the [pools] to list. */
data class RewardSheetTarget(
    val gameId: String,
    val hint: String?,
    val pools: List<RewardPool>?,
)
