package app.arena2

/** A screen pushed on the feed's back stack. */
interface Screen

typealias ItemKey = Screen
typealias PlayerEntry = Screen

/** The game pager over [PlayerRecord.gameIds], starting at [PlayerRecord.start]. */
typealias GameStackScreen = PlayerRecord

/** A creator's profile. */
typealias ProfileDestination = CreatorHandle

/** The account screen. */
data object ListItemA : Screen

/** The achievements screen. */
data object ListItemB : Screen
