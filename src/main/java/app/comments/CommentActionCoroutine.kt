/*
 * Reports a comment to the server, then adjusts the game's ticket count by the number of replies
 * counted for that comment, and tells the user the outcome through a string callback. A private
 * suspend helper puts a new entry in place with a compare-and-set loop, runs a body under a lock
 * and then clears the entry.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Game
import app.tournament.RemoteComment
import app.tournament.Status
import app.tournament.TicketDelta
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

internal suspend fun reportCommentAction(
    service: RewardManager,
    request: RemoteComment,
    status: Status,
    query: String,
    target: Game,
    action: (String) -> Unit,
    context: Context,
    comments: List<RemoteComment>,
    mutex: MutableState<CommentsState>,
) {
    // The steps run in order: the ticket update happens only after the report call returns, so a
    // failed report leaves tickets untouched. For example, three counted replies send a delta of
    // -3.
    try {
        service.api.reportComment(request.id, status, query)
        val count = countReplies(comments, mutex, request)
        service.ticketStore.update(target.id, TicketDelta(-count, 27))
        action(context.getString(R.string.comment_report_thanks))
    } catch (ex: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of showing the failure
        // message.
        throw ex
    } catch (ex: Exception) {
        action(context.errorMessageOf(ex, R.string.comment_report_failed))
    }
}

private suspend fun u.Z_2.runWithMutation(
    scope: CoroutineScope,
    target: MutatePriority,
    body: suspend (ScrollScope) -> Any?,
    subject: ScrollScope,
): Any? {
    val job = scope.coroutineContext[Job]!!
    val mutation = u.Y_2(target, job)

    while (true) {
        val current = this.a.get()
        if (current != null && mutation.a < current.a) {
            throw CancellationException("Current mutation had a higher priority")
        }

        if (this.a.compareAndSet(current, mutation)) {
            current?.b?.c(C0.A_2("Mutation interrupted", 3))
            break
        }
    }

    // The body runs under the lock, so it waits for any earlier body that still holds the lock.
    return this.b.withLock {
        try {
            body(subject)
        } finally {
            // Release the holder only while it still points at this mutation
            while (!this.a.compareAndSet(mutation, null) && this.a.get() == mutation) {}
        }
    }
}
