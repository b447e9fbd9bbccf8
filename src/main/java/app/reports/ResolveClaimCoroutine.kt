package app.reports

import android.content.Context
import androidx.compose.runtime.MutableState
import app.arena2.reportTipAction
import app.events.RewardManager
import app.tournament.ReportReason
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a report on tip [tipId] ([reportTipAction]): [onSent] runs when [target] is the open tip,
 * else [listState] drops it. [completion] is unused.
 */
class ResolveClaimCoroutine(
    val repository: RewardManager,
    val tipId: String,
    val reason: ReportReason,
    val note: String,
    val target: Any?,
    val onSent: () -> Unit,
    val listState: MutableState<*>,
    val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        reportTipAction(context, repository, tipId, reason, note, target, onSent, listState as MutableState<Any?>)
}
