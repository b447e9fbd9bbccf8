package app.keys

/** A grid cell's key selector (creator/ui/LazyGridContentBuilder): the catalog rows' key, the game's id. */
typealias ItemKeys = app.lists.ListKeyLambda
