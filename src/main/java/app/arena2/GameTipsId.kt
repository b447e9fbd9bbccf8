package app.arena2

/**
 * Screen entry for a game's tips, keyed by game id.
 */
data class GameTipsId(val gameId: String) : Screen {
    override fun toString(): String = "GameTips(gameId=$gameId)"
}
