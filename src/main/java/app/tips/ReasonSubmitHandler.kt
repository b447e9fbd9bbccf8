/*
 * Handles the submit of a report form. It clears the chosen reason, then starts
 * ResolveClaimCoroutine in the given scope with the post id, reason, note, target and the
 * callbacks and states that the coroutine needs.
 */
package app.tips

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.reports.ResolveClaimCoroutine
import app.tournament.ReportReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Closes the report form and sends the report with the chosen reason and note. */
class ReasonSubmitHandler(
    val scope: CoroutineScope,
    val reasonState: MutableState<Any?>,
    val repository: RewardManager,
    val postId: String,
    val target: Any?,
    val onSent: () -> Unit,
    val sendingState: MutableState<*>,
    val context: Context,
) : (ReportReason, String) -> Unit {

    override fun invoke(reason: ReportReason, note: String) {
        // This is cleared before the launch, so the form closes at once, whatever the outcome of
        // the send.
        reasonState.value = null
        // The send runs in scope, so cancelling that scope cancels the send.
        scope.launch(
            block = ResolveClaimCoroutine(
                repository,
                postId,
                reason,
                note,
                target,
                onSent,
                sendingState,
                context,
                null,
            ),
        )
    }
}
