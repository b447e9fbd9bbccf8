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

/** An activity item, as the block sheet names it: app.tournament.ActivityItem. */
typealias ArenaMatch = app.tournament.ActivityItem

/** A person of an activity item, app.tournament.ActivityParticipant. */
typealias Player = app.tournament.ActivityParticipant

/** A creator grid tile's game (creator/ui/PageItemRenderer): the catalog game. */
typealias PageItem = app.tournament.Game

/** A creator grid tile's counts: the game's counters. */
typealias PageStats = app.tournament.GameStats
