package app.grid

/** A grid cell's content type (creator/ui/LazyGridContentBuilder): the catalog rows' one type. */
typealias ItemTypes = app.tips.WinnersBinder
