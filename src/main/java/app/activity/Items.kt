package app.activity

/** An entry slot's item: an activity feed item. */
typealias EntryItem = app.tournament.ActivityItem

/** A catalog row's item: a game. */
typealias CatalogItem = app.tournament.Game

/** A catalog row's numbers for one game: its runs and the trailing total. */
data class ItemStats(val runCount: Int, val total: Int)
