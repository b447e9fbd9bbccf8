package player

/** The catalog, whose feed cache file EffectTask kind 1 writes. */
typealias PlayerCache = app.tournament.GameCatalog
