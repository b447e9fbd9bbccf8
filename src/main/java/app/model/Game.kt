package app.model

/** The catalog game, app.tournament.Game. */
typealias Game = app.tournament.Game

/** A tip, app.tournament.Message. */
typealias Tip = app.tournament.Message

/** A tournament, app.tournament.Tournament. */
typealias Tournament = app.tournament.Tournament

/** A game's counters, app.tournament.GameStats. */
typealias GameStats = app.tournament.GameStats

/** One comment, app.tournament.RemoteComment. */
typealias Comment = app.tournament.RemoteComment
