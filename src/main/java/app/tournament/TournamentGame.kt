package app.tournament

/** The tournament's featured game. */
data class TournamentGame(
    val id: String,
    val title: String,
    /** The game's emoji icon. */
    val emoji: String,
)
