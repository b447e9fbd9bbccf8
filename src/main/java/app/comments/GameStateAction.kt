/*
 * Opens a feed sheet by storing its game in the sheet's holder; kind is not kept, so every kind
 * acts alike.
 */
package app.comments

import androidx.compose.runtime.MutableState
import app.tournament.Game

/** A rail button that opens a feed sheet: puts [game] into the sheet's holder (kind 1 comments, 2 leaderboard, 3 more). */
class GameStateAction(private val game: Game, private val holder: MutableState<Game?>, kind: Int) : () -> Unit {
    override fun invoke() {
        holder.value = game
    }
}
