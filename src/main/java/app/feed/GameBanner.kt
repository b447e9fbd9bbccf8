package app.feed

/** The home banner of the game [gameId]. */
data class GameBanner(@JvmField val gameId: String)
