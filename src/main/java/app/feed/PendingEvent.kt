package app.feed

/** A game's save waiting for its debounced write. */
typealias PendingEvent = app.tournament.SaveData
