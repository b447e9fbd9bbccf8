package model

/** The catalog game, app.tournament.Game. */
typealias Game = app.tournament.Game
