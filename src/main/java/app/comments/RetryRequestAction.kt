/*
 * Carries everything a comment report needs and runs reportCommentAction with it when the launched
 * coroutine invokes it; the scope argument is not used.
 */
package app.comments

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Game
import app.tournament.RemoteComment
import app.tournament.Status
import kotlinx.coroutines.CoroutineScope

/** Reports [comment] on [game] with [reason] and [note] ([reportCommentAction]); [completion] is unused. */
class RetryRequestAction(
    val repository: RewardManager,
    val comment: RemoteComment,
    val reason: Status,
    val note: String,
    val game: Game,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val items: List<*>,
    val state: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The casts check no element or value types, so callers must pass a (String) -> Unit, a list
     * of RemoteComment and a CommentsState holder.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = reportCommentAction(
        repository, comment, reason, note, game, onAction as (String) -> Unit, context,
        items as List<RemoteComment>, state as MutableState<CommentsState>,
    )
}
