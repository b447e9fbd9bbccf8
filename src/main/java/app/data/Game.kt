package app.data

/** The catalog game, app.tournament.Game. */
typealias Game = app.tournament.Game

/** The home header's tournament banner. */
typealias AppScope = app.tournament.TournamentBanner

/** The signed-in account. */
typealias Session = app.tournament.PlayerSummary
