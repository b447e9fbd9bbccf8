package app.arena2

/**
 * Screen entry for a game's profile, keyed by game id.
 */
data class GameProfileId(val gameId: String) : Screen {
    override fun toString(): String = "GameProfile(gameId=$gameId)"
}
