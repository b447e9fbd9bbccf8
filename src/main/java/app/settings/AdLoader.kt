/*
 * Answers a game page's request by launching a coroutine in the owner's scope and choosing the
 * task by kind. invoke returns before the task runs, and the result comes back through the task it
 * starts.
 */
package app.settings

import app.events.GameSyncCoroutine
import app.events.RewardManager
import app.actions.ActionCoroutine
import kotlinx.coroutines.launch

/**
 * Loads what a game page asks for, answering on the main thread: kind 0 a run ticket
 * (POST /api/v1/runs, ActionCoroutine case 4), kind 1 a save token (POST /api/v1/saves/{gameId}/token)
 * for a signed-in player within 1.5 s, else null (case 5); kind 2 opens the reward pools sheet for the page's claim (gameId, pool).
 */
class AdLoader(private val owner: RewardManager, private val kind: Int) : (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be the game id. A value that is not a String throws here, before anything is
        // launched.
        val gameId = p1 as String
        owner.scope.launch {
            // Any kind other than 0 or 1 takes the reward pools branch, where p2 must be a String.
            when (kind) {
                0 -> ActionCoroutine(p2, owner, gameId, 4)(this)
                1 -> ActionCoroutine(owner, p2 as Function1<*, *>, gameId)(this)
                else -> GameSyncCoroutine(owner, gameId, p2 as String, 0)(this)
            }
        }
    }
}
