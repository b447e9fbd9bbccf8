package app.tournament

/** Other names of [Game] used by callers. */
typealias Game2 = Game
typealias CatalogGame = Game
