/*
 * Item contents for the comments list. The root row reuses the reply-row path with a one-element
 * list at index 0, a reply row draws CommentListItemContent for its index, and the toggle adds or
 * removes the root's id in the shared expanded set. Arguments arrive untyped and are cast when the
 * item draws, so a wrong type shows up only then, as a ClassCastException.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.RemoteComment
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/** The row of a thread's root comment (GroupedListContent's item content): the one-comment [ReplyRowItem]. */
class ChallengeRowItem(
    val root: RemoteComment,
    val keyboard: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val repository: RewardManager,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val focus: FocusRequester,
    val replyTarget: MutableState<*>,
    val loadState: MutableState<*>,
    val highlighted: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The root becomes a one-comment list drawn at index 0, so roots and replies share one row
     * path.
     */
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? =
        ReplyRowItem(listOf(root), keyboard, scope, repository, onAction, context, focus, replyTarget, loadState, highlighted)
            .invoke(itemScope, 0, composer, changed)
}

/** The row of reply [index] of [replies] (GroupedListContent's items content). */
@Suppress("UNCHECKED_CAST")
class ReplyRowItem(
    val replies: List<RemoteComment>,
    val keyboard: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val repository: RewardManager,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val focus: FocusRequester,
    val replyTarget: MutableState<*>,
    val loadState: MutableState<*>,
    val highlighted: MutableState<*>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * index must lie within replies; it is cast to Int along with composer and changed.
     */
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            // The state casts are unchecked generic casts, erased at run time, so they pass
            // whatever each state holds through unchanged.
            CommentListItemContent(replies, keyboard, scope, repository, onAction as (String) -> Unit, context, focus,
                replyTarget as MutableState<LazyListState>, loadState as MutableState<CommentsState>, highlighted as MutableState<ReportDialogs.State>, index as Int)
        }
        return Unit
    }
}

/** The toggle under a thread of more than two replies: shows them, or hides them again. */
class ToggleRepliesItem(
    val showReplies: Boolean,
    val thread: CommentThread,
    val root: RemoteComment,
    val expandedIds: MutableState<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            // Hide when the replies are shown, else the view text formatted with the reply count,
            // e.g. 5 for a thread with five replies.
            val label = if (showReplies) stringResource(R.string.comments_hide_replies)
            else stringResource(R.string.comments_view_replies, thread.replies.size)
            Text(
                label,
                Modifier.clickable {
                    @Suppress("UNCHECKED_CAST")
                    val ids = expandedIds as MutableState<Set<String>>
                    // Uses the showReplies value from when the item was built: a shown thread
                    // removes its root id, a hidden one adds it; set operations make a repeated
                    // add or remove change nothing.
                    ids.value = if (showReplies) ids.value - root.id else ids.value + root.id
                }.padding(start = 56.dp, top = 4.dp, bottom = 8.dp, end = 16.dp),
                color = AppColors.textMuted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        return Unit
    }
}
