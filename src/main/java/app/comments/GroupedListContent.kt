/*
 * Builds the lazy-list content for a comment list. For each CommentThread it adds a root row keyed
 * by the root id, then the reply rows when they are shown. Threads with more than two replies also
 * get a toggle row keyed "toggle-" plus the id. All rows share the keyboard, scope, repository,
 * focus and the reply, load and highlight states. expandedIds decides which long threads show
 * their replies.
 */
package app.comments

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.events.RewardManager
import app.lists.ContentTypeLambda
import app.selectors.ItemKeySelector
import app.tournament.RemoteComment
import kotlinx.coroutines.CoroutineScope

// LazyColumn content: a row per comment thread, its replies while they are shown, and a toggle row
// for threads with more than two replies.
class GroupedListContent(
    val threads: List<*>,
    val keyboard: SoftwareKeyboardController?,
    val scope: CoroutineScope,
    val repository: RewardManager,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val focus: FocusRequester,
    val replyTarget: MutableState<*>,
    val loadState: MutableState<*>,
    val highlighted: MutableState<*>,
    val expandedIds: MutableState<*>
) : y5.c_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as C.j
        val iterator = threads.iterator()
        while (iterator.hasNext()) {
            val thread = iterator.next() as CommentThread
            val root: RemoteComment = thread.root
            val replies = thread.replies
            val id = root.id
            val item = ChallengeRowItem(
                root,
                keyboard,
                scope,
                repository,
                onAction,
                context,
                focus,
                replyTarget,
                loadState,
                highlighted
            )
            C.j.n(receiver, id, f0.d_2(1580180073, item, true), 2)
            val size = replies.size
            // Up to two replies are always shown; longer threads only once their id is in the set.
            val showReplies = !(size > 2 && !(expandedIds.value as Set<*>).contains(id))
            val list = replies
            if (showReplies) {
                val keySelector = ItemKeySelector(27)
                val replyCount = replies.size
                // Reply rows take their keys from ItemKeySelector(27) over replies and their
                // content types from ContentTypeLambda(7, replies). All replyCount rows are added
                // in one call.
                val key = X.q0_2(13, keySelector, replies)
                val contentType = ContentTypeLambda(7, replies)
                val reply = ReplyRowItem(
                    replies,
                    keyboard,
                    scope,
                    repository,
                    onAction,
                    context,
                    focus,
                    replyTarget,
                    loadState,
                    highlighted
                )
                receiver.o(replyCount, key, contentType, f0.d_2(-632812321, reply, true))
            }
            val listSize = list.size
            // list is the same replies list. So a thread with 2 replies has no toggle, while a
            // thread with 3 replies gets one whether or not they are shown. ToggleRepliesItem
            // receives showReplies together with the thread, the root and expandedIds.
            if (Integer.compare(listSize, 2) > 0) {
                val toggleKey = "toggle-".plus(id)
                val toggle = ToggleRepliesItem(showReplies, thread, root, expandedIds)
                C.j.n(receiver, toggleKey, f0.d_2(-372967209, toggle, true), 2)
            }
        }
        return Unit
    }
}
