package app.arena2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Game2
import app.tournament.RemoteComment
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes [comment] on [game] ([deleteCommentAction]): [comments] and the load state [listState]
 * lose it and its replies, the open comment [openComment] closes when it was one of them, and
 * [showMessage] tells the outcome. [completion] is unused.
 */
class ArenaActionCoroutine(
    val manager: RewardManager,
    val comment: RemoteComment,
    val game: Game2,
    val showMessage: Function1<*, *>,
    val context: Context,
    val comments: List<*>,
    val listState: MutableState<*>,
    val openComment: MutableState<*>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = deleteCommentAction(
        context, manager, comments as List<RemoteComment>, listState as MutableState<Any?>, comment, game,
        openComment as MutableState<RemoteComment?>, showMessage as (String) -> Unit,
    )
}
