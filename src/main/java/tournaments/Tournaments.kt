package tournaments

/** The tag chips' source: a game with its category first, app.tournament.Game. */
typealias TournamentInfo = app.tournament.Game

/** Which board a tournament shows, by its phase (Upcoming has no scores yet). */
typealias BoardTab = app.tournament.TournamentPhase
