package tournaments

/** Which board a tournament shows, by its phase (Upcoming has no scores yet). */
typealias BoardTab = app.tournament.TournamentPhase
