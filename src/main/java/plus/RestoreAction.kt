/*
 * Launches one subscription lookup in scope and maps its status to a toast, using the restoring
 * state as a busy flag that also guards against repeated taps.
 */
package plus

import ads.LookupStatus
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restore purchases: asks the store for an active subscription (acknowledging it), which sets the
 * Plus flag, and says what it found. [restoring] is true while it runs.
 */
class RestoreAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val restoring: MutableState<*>,
    @JvmField val context: Context,
    @JvmField val viewModel: RewardManager,
    @JvmField val kind: Int,
) : y5.a_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val restoring = restoring as MutableState<Boolean>
        // A tap while restoring is true returns at once without launching.
        if (restoring.value) return Unit
        // Set before launch, so a tap arriving before the coroutine starts is ignored too.
        restoring.value = true
        scope.launch {
            // Any status other than Active or NotFound shows the store-unavailable text.
            val message = when (viewModel.billing.queryActiveSubscription()) {
                LookupStatus.Active -> R.string.toast_plus_already
                LookupStatus.NotFound -> R.string.plus_restore_none
                else -> R.string.google_play_unavailable
            }
            restoring.value = false
            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
        }
        // Returns at once; the lookup completes later in scope.
        return Unit
    }
}
