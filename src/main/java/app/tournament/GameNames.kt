package app.tournament

/** Other names of [Game] used by callers. */
typealias CatalogGame = Game

/** A tip as the tip actions name it. */
typealias Tip = Message
