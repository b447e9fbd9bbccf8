package player

/** The game whose view EffectTask kind 4 binds (the premium game screen's game). */
typealias PlayerEntry = app.tournament.Game
