/*
 * Both loaders follow the same pattern. They set the state to Loading, fetch by game id, and then
 * replace the state with Loaded holding the result, or with Failed when any exception is thrown,
 * so the UI sees each phase in order.
 */
package app.comments

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Game

internal suspend fun loadComments(
    service: RewardManager,
    game: Game,
    state: MutableState<CommentsState>,
) {
        state.value = CommentsState.Loading
        state.value = try {
            Loaded(service.api.comments(game.id))
        } catch (_: Exception) {
            CommentsState.Failed
        }
    }

internal suspend fun loadBoard(
    service: RewardManager,
    game: Game,
    state: MutableState<LeaderboardState>,
) {
        state.value = LeaderboardState.Loading
        state.value = try {
            LeaderboardState.Loaded(service.api.leaderboard(game.id))
        } catch (_: Exception) {
            LeaderboardState.Failed
        }
    }
