/*
 * Wraps loadBoard as a suspend function value so a launched effect can run it. The coroutine
 * scope, completion and kind are not used, and each call loads the board anew into state.
 */
package app.comments

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Game
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The leaderboard sheet's load effect (showLeaderboardSheet): [loadBoard] of [game] into [state]. */
class LeaderboardLoadAction(
    private val service: RewardManager,
    private val game: Game,
    private val state: MutableState<LeaderboardState>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBoard(service, game, state)
}
