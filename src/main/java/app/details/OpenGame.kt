/*
 * Opens the game pager from the details screen, starting on the chosen game.
 */
package app.details

import androidx.compose.runtime.State
import app.tournament.Game

/** Plays [game] from the details screen: the game pager over the catalog, starting at it. */
class OpenGame(private val kind: Int, private val onOpen: Function2<*, *, *>, private val game: Game, private val games: State<*>) :
    y5.a_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val list = games.value as List<Game>
        // Matching is by id, not equality, so a catalog copy that differs (say in isPlayed) still
        // matches.
        val index = list.indexOfFirst { it.id == game.id }
        // If the game is missing, it is put at the front, so index 0 is always the chosen game.
        return if (index >= 0) (onOpen as (List<Game>, Int) -> Unit)(list, index)
        else (onOpen as (List<Game>, Int) -> Unit)(listOf(game) + list, 0)
    }
}
