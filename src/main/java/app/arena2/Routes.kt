/*
 * Declares the Screen marker for the feed's back stack, the account and achievements screen
 * objects, and aliases that give route names to record, handle, id and player types declared
 * elsewhere, some under more than one name.
 */
package app.arena2

/** A screen pushed on the feed's back stack. */
interface Screen

typealias ItemKey = Screen

/** The game pager over [PlayerRecord.gameIds], starting at [PlayerRecord.start]. */
typealias GameStackScreen = PlayerRecord
typealias GameBoard = PlayerRecord

/** A creator's profile. */
typealias ProfileDestination = CreatorHandle
typealias HandleScreen = CreatorHandle

/** A game's details. */
typealias DetailScreen = GameProfileId

/** A premium game being played. */
typealias GameScreen = PremiumPlayer

/** The account screen. */
data object ListItemA : Screen

/** The achievements screen. */
data object ListItemB : Screen

/** The game pager opened at one game (EventHandler tag 0). */
typealias GameListScreen = PlayerRecord
