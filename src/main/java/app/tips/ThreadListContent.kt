/*
 * Fills a lazy list with one of two layouts, chosen by kind. The thread field is typed Any? and
 * cast on each call. Kind 0 needs a Message and shows it as a header above its replies. Every
 * other kind needs a Message callback and shows each entry of replies as an openable thread row. A
 * mismatched pairing of kind and thread throws a ClassCastException when the list is built.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Message
import kotlinx.coroutines.CoroutineScope

// Kind 0 lists a thread with its replies; any other kind lists threads with an open callback.
class ThreadListContent(
    private val kind: Int,
    private val thread: Any?,
    private val replies: List<Message>,
    private val threadId: String,
    private val viewModel: RewardManager,
    private val scope: CoroutineScope,
    private val context: Context,
    private val threadVersion: MutableState<Any?>,
    private val composerVersion: MutableState<Any?>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        when (this.kind) {
            0 -> {
                val repliesList = this.replies
                val threadVal = this.thread as Message
                lazyListScope.item(key = "thread") {
                    ThreadHeader(threadVal, threadId, viewModel, scope, context, threadVersion, composerVersion)
                }
                // The two checks are complementary, so exactly one of the replies title or the
                // no-replies notice is added after the header.
                if (repliesList.isNotEmpty()) {
                    lazyListScope.item(key = "replies-title") {
                        RepliesTitle(repliesList)
                    }
                }
                if (repliesList.isEmpty()) {
                    lazyListScope.item(key = "no-replies") {
                        NoRepliesNotice()
                    }
                }
                // Reply ids serve as item keys and share one key space with "thread",
                // "replies-title" and "no-replies"; a duplicate key in the same list makes the
                // lazy list fail.
                lazyListScope.items(repliesList, key = { it.id }) { reply ->
                    ReplyRow(reply, threadId, viewModel, scope, context, threadVersion, composerVersion)
                }
            }

            else -> {
                // Because of type erasure, the cast checks only that the object is a one-argument
                // function; a wrong parameter type fails later, when ThreadRow calls it.
                @Suppress("UNCHECKED_CAST")
                val onOpen = this.thread as (Message) -> Unit
                lazyListScope.items(this.replies, key = { it.id }) { item ->
                    ThreadRow(item, threadId, onOpen, viewModel, scope, context, threadVersion, composerVersion)
                }
            }
        }
    }
}
