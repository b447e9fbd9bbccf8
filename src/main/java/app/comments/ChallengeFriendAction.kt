/*
 * Wraps a challenge request as a no-argument function, so a tap calls sendChallenge with this
 * game's id, title and given best score.
 */
package app.comments

import android.content.Context
import app.events.RewardManager
import app.tournament.Game

class ChallengeFriendAction(
    private val repository: RewardManager,
    private val context: Context,
    private val game: Game,
    private val bestScore: Long,
) : () -> Unit {

    override fun invoke() {
        repository.sendChallenge(context, game.id, game.title, bestScore, null)
    }
}
