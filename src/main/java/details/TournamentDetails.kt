package details

/** A tournament's loaded detail, app.tournament.TournamentDetail. */
typealias TournamentDetails = app.tournament.TournamentDetail
