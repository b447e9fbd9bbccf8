package app.arena

import android.content.Context
import androidx.compose.runtime.MutableState
import app.comments.Loaded
import app.comments.failureMessage
import app.events.RewardManager
import app.tournament.RemoteComment
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Blocks the author of [comment] (the comment menu's block action): the server's block joins the
 * blocked users and the author's comments leave the loaded list in [state]; a failure is told
 * through [showMessage]. [completion] is unused.
 */
class ArenaActions(
    val manager: RewardManager,
    val comment: RemoteComment,
    val showMessage: (String) -> Unit,
    val context: Context,
    val state: MutableState<Any?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val user = manager.api.blockComment(comment.id)
            manager.userStore.blockUser(user)
            val list = (state.value as? Loaded)?.comments.orEmpty()
            state.value = Loaded(list.filter { it.authorKey != comment.authorKey })
        } catch (e: Exception) {
            showMessage(failureMessage(context, e, R.string.comment_report_failed))
        }
    }
}
