package app.tournament

// The catalog game under its other names (one class: src/app/tournament/Game.kt).
typealias Game2 = Game
typealias CatalogGame = Game
