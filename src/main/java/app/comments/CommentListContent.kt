/*
 * Builds the comments sheet's lazy list. GroupedListContent lays out the threads and is given the
 * sheet's shared states plus the set of expanded thread ids this object holds; a trailing item
 * then scrolls to the end when scrollToBottom is set, and clears the flag.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.data.Comment
import app.viewmodel.CommentsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The comments sheet's list: the threads of [comments] as [GroupedListContent] lays them out. It
 * keeps the ids of the threads whose replies are shown beyond the first two, and scrolls to a
 * newly posted thread.
 */
class CommentListContent(
    private val comments: List<CommentThread>,
    private val keyboardController: SoftwareKeyboardController?,
    private val scope: CoroutineScope,
    private val viewModel: CommentsViewModel,
    private val showMessage: (String) -> Unit,
    private val context: Context,
    private val focusRequester: FocusRequester,
    private val replyTarget: MutableState<Comment?>,
    private val loadState: MutableState<CommentsLoadState>,
    private val highlightedCommentId: MutableState<Int?>,
    private val scrollToBottom: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    /**
     * A plain field, not remembered, so the expanded threads reset whenever a new
     * CommentListContent is built.
     */
    private val expandedIds = mutableStateOf(emptySet<String>())

    override fun invoke(list: LazyListScope) {
        // Adapts showMessage to the callback type GroupedListContent takes; a non-String argument
        // fails the cast.
        val message = y5.c_2<Any?, Any?> { showMessage(it as String) }
        GroupedListContent(
            comments, keyboardController, scope, viewModel, message, context, focusRequester,
            replyTarget, loadState, highlightedCommentId, expandedIds,
        ).invoke(C.j(list))
        // After a new thread is posted (SendCommentAction), the list scrolls to it at the end.
        if (scrollToBottom.value) list.item {
            // A 1 dp spacer is the scroll target; bringing it into view scrolls the list to its
            // end.
            val requester = remember { BringIntoViewRequester() }
            Spacer(Modifier.height(1.dp).bringIntoViewRequester(requester))
            LaunchedEffect(Unit) {
                requester.bringIntoView()
                // Cleared after scrolling, so the item leaves the list on the next pass and the
                // next post can set the flag again.
                scrollToBottom.value = false
            }
        }
    }
}
