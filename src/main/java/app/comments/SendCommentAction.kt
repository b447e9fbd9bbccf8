/*
 * Posts a comment from the feed's input through viewModel.api, then updates the shared states
 * itself: input, reply target, the loaded list, the game's count and the scroll flag. isSending is
 * set before the coroutine starts and cleared in finally, whatever the outcome.
 */
package app.comments

import android.content.Context
import androidx.compose.runtime.MutableState
import app.data.Comment
import app.data.UserRepository
import app.tournament.GameStats
import app.viewmodel.CommentsViewModel
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Posts the typed comment on the feed's current game, as a reply to [replyTarget]'s thread while it
 * is set; the posted comment joins the loaded list and the game's count. Does nothing unless
 * [canSend] (the text is not blank and no send is running).
 */
class SendCommentAction(
    private val canSend: Boolean,
    private val scope: CoroutineScope,
    private val input: MutableState<String>,
    private val replyTarget: MutableState<Comment?>,
    private val isSending: MutableState<Boolean>,
    private val viewModel: CommentsViewModel,
    private val userRepository: UserRepository,
    private val showMessage: (String) -> Unit,
    private val scrollToBottom: MutableState<Boolean>,
    private val loadState: MutableState<CommentsLoadState>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val gameId = viewModel.viewManager.currentGameId
        // canSend is the value captured when the action was built; a missing current game also
        // stops the send.
        if (!canSend || gameId == null) return
        val text = input.value.trim()
        // Read before launching, so a reply target changed during the send doesn't alter this
        // post. Example: replying to c2, whose parentId is c1, posts under c1.
        val parent = replyTarget.value
        isSending.value = true
        scope.launch {
            try {
                // A reply to a reply joins the thread of its root comment.
                val posted = viewModel.api.postComment(gameId, text, parent?.let { it.parentId ?: it.id }, userRepository.playerNameFlow.value)
                input.value = ""
                replyTarget.value = null
                // If the list isn't loaded yet, it becomes Loaded with just the posted comment.
                val list = (loadState.value as? CommentsLoadState.Loaded)?.comments.orEmpty()
                loadState.value = Loaded(list + posted)
                viewModel.catalog.addStats(gameId, GameStats(commentCount = 1))
                // Only top-level posts scroll to the bottom; replies leave the position alone.
                scrollToBottom.value = parent == null
            } catch (e: Exception) {
                showMessage(failureMessage(context, e, R.string.comments_load_failed))
            } finally {
                isSending.value = false
            }
        }
    }
}
