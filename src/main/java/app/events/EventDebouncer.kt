package app.events

/** The debounced writer of game saves: pending saves by game id and their write jobs. */
typealias EventDebouncer = SaveCache
