/*
 * Row-level comment actions. ReplyAction makes a comment the reply target and brings up the input,
 * DeleteAction runs the same LaunchAction as the actions sheet's Delete, and CommentItem draws a
 * row with these callbacks plus Delete under the player's own comments.
 */
package app.comments

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tournament.RemoteComment
import com.getpingplay.app.R

/** Reply to [comment] (CommentListItemContent): it becomes the reply target, the input takes focus and the keyboard shows. */
class ReplyAction(
    private val keyboard: SoftwareKeyboardController?,
    private val comment: RemoteComment,
    private val replyTarget: MutableState<*>,
    private val focus: FocusRequester,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (replyTarget as MutableState<RemoteComment?>).value = comment
        // runCatching absorbs the exception requestFocus throws when the requester is not
        // attached, so the keyboard is still shown.
        runCatching { focus.requestFocus() }
        keyboard?.show()
    }
}

/** Delete own [comment] from its row (CommentListItemContent): the same LaunchAction as its actions sheet's Delete. */
class DeleteAction(
    private val scope: CoroutineScope,
    private val service: RewardManager,
    private val comment: RemoteComment,
    private val loadState: MutableState<*>,
    private val context: Context,
    private val onAction: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no game is current or the catalog has no such game, since LaunchAction
        // needs the game.
        val game = service.catalog.find(service.viewManager.currentGameId ?: return) ?: return
        val list = (loadState.value as? Loaded)?.comments.orEmpty()
        // New, unshared holders are passed for the selection and reply target, so what
        // LaunchAction writes to them reaches no screen.
        LaunchAction(scope, mutableStateOf<Any?>(null), service, comment, game, onAction, context, list, loadState, mutableStateOf<Any?>(null)).invoke()
    }
}

/**
 * One comment row of CommentListItemContent ([commentItem]): replies are indented under their
 * thread; tapping it or its heart ([onLike]) selects it, and its actions sheet likes, reports or
 * blocks; an own comment has Delete ([onDelete]) under it.
 */
@Composable
fun CommentItem(comment: RemoteComment, isRoot: Boolean, onReply: () -> Unit, onDelete: () -> Unit, onLike: () -> Any?) {
    // A comment with a parentId is drawn as a reply even when isRoot is true.
    val root = isRoot && comment.parentId == null
    Column {
        val select = { onLike(); Unit }
        commentItem(comment, root, onReply, onLike = select, onMore = select)
        // Delete shows only under own comments; its start padding matches the text column in
        // commentItem: 16 + 32 + 10 = 58 dp for a root, 56 + 24 + 10 = 90 dp for a reply.
        if (comment.mine) {
            Text(
                stringResource(R.string.delete),
                Modifier.padding(start = if (root) 58.dp else 90.dp, bottom = 6.dp).clickable(onClick = onDelete),
                color = AppColors.textMuted, style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
