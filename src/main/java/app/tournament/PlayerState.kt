package app.tournament

/**
 * Player state: liked and saved ids, best scores per game, the nickname (playerName)
 * and the blocked list.
 */
data class PlayerState(
    val liked: List<String>,
    val saved: List<String>,
    val bests: Map<String, Int>,
    val playerName: String?,
    /** Blocked authors; null when absent. */
    val blocked: List<BlockedUser>? = emptyList(),
)
