/*
 * Renders one root comment, picked from the list by index, and wires up its reply, delete and like
 * handlers. Each handler object is kept with remember and is rebuilt only when its listed keys
 * change, so recomposition reuses the same objects.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.events.RewardManager
import app.tips.Http2ReaderTask
import app.tournament.RemoteComment
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CommentListItemContent(
    comments: List<RemoteComment>,
    keyboard: SoftwareKeyboardController?,
    scope: CoroutineScope,
    service: RewardManager,
    onAction: (String) -> Unit,
    context: Context,
    focus: FocusRequester,
    replyTarget: MutableState<LazyListState>,
    loadingState: MutableState<CommentsState>,
    reportState: MutableState<ReportDialogs.State>,
    index: Int,
) {
    // index must lie within comments; otherwise this lookup throws before anything renders.
    val comment = comments[index]
        val replyAction = remember(keyboard, comment) {
            ReplyAction(keyboard, comment, replyTarget, focus)
        }
        // Rebuilt when the scope, service, callback, context or comment changes; loadingState is
        // captured along with the rest.
        val deleteAction = remember(scope, service, onAction, context, comment) {
            DeleteAction(scope, service, comment, loadingState, context, onAction)
        }
        val likeAction = remember(comment) {
            Http2ReaderTask(4, comment, reportState)
        }
        // isRoot is always true here.
        CommentItem(
            comment = comment,
            isRoot = true,
            onReply = replyAction,
            onDelete = deleteAction,
            onLike = likeAction,
        )
}
