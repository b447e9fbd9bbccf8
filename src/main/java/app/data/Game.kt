package app.data

/** The catalog game, app.tournament.Game. */
typealias Game = app.tournament.Game

/** The signed-in account. */
typealias Session = app.tournament.PlayerSummary

/** A comment of a game (the comments sheet's name for app.tournament.RemoteComment). */
typealias Comment = app.tournament.RemoteComment

/** The local user data (player name, likes, blocks): app.tournament.UserStore. */
typealias UserRepository = app.tournament.UserStore
