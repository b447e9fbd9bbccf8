/*
 * Game page messages are SessionEvent values: two stateless singletons and ErrorEvent, which
 * carries an integer score.
 */
package app.game.webview

/** A parsed message from a game page (also named GameMessage). */
interface SessionEvent

typealias GameMessage = SessionEvent

/** The page started a run. */
object StartEvent : SessionEvent

/** The page asked to open the premium tab. */
object TickEvent : SessionEvent

/** A live score report. */
data class ErrorEvent(val score: Int) : SessionEvent
