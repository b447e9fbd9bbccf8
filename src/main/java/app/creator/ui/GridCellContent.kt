package app.creator.ui

/** A creator grid cell's content (LazyGridContentBuilder): the tile of PageItemRenderer. */
typealias GridCellContent = PageItemRenderer
