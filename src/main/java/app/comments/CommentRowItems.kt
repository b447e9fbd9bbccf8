package app.comments

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.RemoteComment
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/** The row of a thread's root comment (GroupedListContent's item content). */
class ChallengeRowItem(
    val root: RemoteComment,
    val keyboard: J0.X0_2,
    val scope: I5.w_2,
    val repository: RewardManager,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val focus: o0.o_2,
    val replyTarget: X.X_2<*>,
    val loadState: X.X_2<*>,
    val highlighted: X.X_2<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            CommentRow(root, true, keyboard, scope, repository, onAction, context, focus, replyTarget, loadState)
        }
        return Unit
    }
}

/** The row of reply [index] of [replies] (GroupedListContent's items content). */
class ReplyRowItem(
    val replies: List<RemoteComment>,
    val keyboard: J0.X0_2,
    val scope: I5.w_2,
    val repository: RewardManager,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val focus: o0.o_2,
    val replyTarget: X.X_2<*>,
    val loadState: X.X_2<*>,
    val highlighted: X.X_2<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            CommentRow(replies[index as Int], false, keyboard, scope, repository, onAction, context, focus, replyTarget, loadState)
        }
        return Unit
    }
}

/** The toggle under a thread of more than two replies: shows them, or hides them again. */
class ToggleRepliesItem(
    val showReplies: Boolean,
    val thread: CommentThread,
    val root: RemoteComment,
    val expandedIds: X.X_2<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            val label = if (showReplies) stringResource(R.string.comments_hide_replies)
            else stringResource(R.string.comments_view_replies, thread.replies.size)
            Text(
                label,
                Modifier.clickable {
                    @Suppress("UNCHECKED_CAST")
                    val ids = expandedIds as MutableState<Set<String>>
                    ids.value = if (showReplies) ids.value - root.id else ids.value + root.id
                }.padding(start = 56.dp, top = 4.dp, bottom = 8.dp, end = 16.dp),
                color = AppColors.textMuted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        return Unit
    }
}

/**
 * One comment row ([commentItem]): Reply starts a reply to it, the heart likes it, and tapping it
 * opens its actions (delete own, report, block the author).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CommentRow(
    comment: RemoteComment,
    isRoot: Boolean,
    keyboard: J0.X0_2,
    scope: CoroutineScope,
    repository: RewardManager,
    onAction: y5.c_2<*, *>,
    context: Context,
    focus: o0.o_2,
    replyTarget: X.X_2<*>,
    loadState: X.X_2<*>,
) {
    val menu = remember { mutableStateOf<Any?>(null) }
    val toast = onAction as (String) -> Unit
    val state = loadState as MutableState<CommentsState>
    commentItem(
        comment,
        isRoot,
        onReply = {
            (replyTarget as MutableState<RemoteComment?>).value = comment
            runCatching { focus.requestFocus() }
            keyboard?.show()
        },
        onLike = { LoadAction(comment, menu, scope, state, repository, toast, context).invoke() },
        onMore = { menu.value = comment },
    )
    if (menu.value != null) {
        val gameId = repository.viewManager.currentGameId
        CommentActionsSheet(repository, repository.catalog.games.value.firstOrNull { it.id == gameId }, comment, scope, state, toast, menu, replyTarget)
    }
}
