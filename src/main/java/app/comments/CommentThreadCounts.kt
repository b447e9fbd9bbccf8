/*
 * Counts a comment's thread and formats request errors for the comments sheet.
 */
package app.comments

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tournament.RemoteComment

/** The size of [comment]'s thread, itself and its replies, in the loaded list (else in [comments]). */
fun countReplies(comments: List<RemoteComment>, state: MutableState<CommentsState>, comment: RemoteComment): Int {
    val list = (state.value as? Loaded)?.comments ?: comments
    // Counts direct replies only: a root with 3 replies gives 4; a reply to a reply isn't counted.
    return 1 + list.count { it.parentId == comment.id }
}

/** The error text of a failed request, or the string [fallback] ([failureMessage]). */
fun Context.errorMessageOf(error: Throwable, fallback: Int): String = failureMessage(this, error, fallback)
