/*
 * Runs block actions as a coroutine body in three modes, chosen by constructor. The primary
 * constructor blocks a comment's author and prunes the loaded comments. The kind 9 and 10
 * constructors store their inputs positionally and route to blockPerson. Every path records the
 * blocked user in the user store and reports failure as a message or toast instead of throwing.
 */
package app.arena

import android.content.Context
import androidx.compose.runtime.MutableState
import app.comments.Loaded
import app.comments.failureMessage
import app.events.RewardManager
import app.tournament.ActivityItem
import app.tournament.Author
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
    val comment: RemoteComment?,
    val showMessage: ((String) -> Unit)?,
    val context: Context,
    val state: MutableState<Any?>?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    // Kinds 9 and 10 (ChainedAction): block a person of an Arena activity item, block a tip's author.
    private var kind = 0
    /**
     * Kind 9 holds item, who pair and language; kind 10 holds tip id, callback and author.
     * blockPerson reads these by position, so the order must match the constructors.
     */
    private var args: List<Any?> = emptyList()

    /** Kind 9: blocks [who] (role to person) of the activity [item]; the Arena home then reloads in [lang]. */
    constructor(manager: RewardManager, item: ActivityItem, who: Pair<*, *>, context: Context, lang: String, completion: Any?, kind: Int)
        : this(manager, null, null, context, null, completion) { this.kind = kind; args = listOf(item, who, lang) }

    /** Kind 10: blocks the author of the tip [tipId] through it; [onBlocked] gets the blocked user. */
    constructor(manager: RewardManager, tipId: String, context: Context, onBlocked: Function1<*, *>, author: Author, completion: Any?, kind: Int)
        : this(manager, null, null, context, null, completion) { this.kind = kind; args = listOf(tipId, onBlocked, author) }

    override suspend fun invoke(scope: CoroutineScope) {
        // The secondary constructors leave comment, state and showMessage null, so their kinds
        // must branch off here, before the null checks below end the call silently.
        if (kind == 9 || kind == 10) return blockPerson()
        // Any missing input ends the call before a request is sent.
        val comment = comment ?: return
        val state = state ?: return
        val showMessage = showMessage ?: return
        try {
            val user = manager.api.blockComment(comment.id)
            manager.userStore.blockUser(user)
            val list = (state.value as? Loaded)?.comments.orEmpty()
            // Filtering by author key drops every loaded comment of that author. A state that
            // isn't Loaded becomes an empty Loaded list.
            state.value = Loaded(list.filter { it.authorKey != comment.authorKey })
        } catch (e: Exception) {
            showMessage(failureMessage(context, e, R.string.comment_report_failed))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun blockPerson() {
        try {
            if (kind == 9) {
                val item = args[0] as ActivityItem
                // The pair's first element is sent as a string along with the item id.
                val user = manager.api.blockActivity(item.id, (args[1] as Pair<*, *>).first as String)
                manager.userStore.blockUser(user)
                // The true flag reloads the home for the stored language even when it is fresh.
                manager.shareRepo.refresh(args[2] as String, true)
            } else {
                val user = manager.api.blockTip(args[0] as String)
                manager.userStore.blockUser(user)
                (args[1] as (Any?) -> Any?)(user)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops with its scope; any other
            // failure shows the generic toast.
            if (e is kotlinx.coroutines.CancellationException) throw e
            android.widget.Toast.makeText(context, context.getString(R.string.arena_action_failed), android.widget.Toast.LENGTH_SHORT).show()
        }
    }
}
