package app.tips

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.Message
import app.tournament.ReportReason
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Clears the reported tip and sends the report in the background.
class ReportSubmitCallback(
    private val scope: CoroutineScope,
    private val reportedTip: MutableState<Any?>,
    private val repository: RewardManager,
    private val thread: Message,
    private val tipsState: MutableState<Any?>,
    private val context: Context,
) : (ReportReason, String) -> Unit {

    override fun invoke(reason: ReportReason, note: String) {
        // The reported tip is cleared at once, before sending starts; the send runs in scope and stops
        // if scope is cancelled.
        this.reportedTip.value = null
        this.scope.launch {
            submitReport(repository, thread, reason, note, tipsState, context)
        }
    }
}
