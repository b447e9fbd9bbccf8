/*
 * Wraps one game in a single-element list.
 */
package mapping

import app.tournament.Game

object EntryMappers {
    /** The games a screen showing one [game] keeps views for: that game alone. */
    fun toViewState(game: Game): List<Game> = listOf(game)
}
