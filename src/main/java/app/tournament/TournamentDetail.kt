package app.tournament

/** A tournament plus its ranked leaderboard. */
data class TournamentDetail(
    val tournament: Tournament,
    val entries: List<TournamentEntry>,
    /** This account's standing in the tournament; null when absent. */
    val me: TournamentMe?,
    val players: Int,
)
