/*
 * Coroutine body that picks one message flow by kind and shows each emitted item as a short toast
 * for as long as the coroutine collects.
 */
package startup

import android.content.Context
import android.widget.Toast
import app.events.RewardManager
import errors.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * One of the two toast collectors that the reward overlay starts (EffectTask kind 3): [kind] 0 the
 * billing results (welcome, pending, already owned, failed), 1 the reward gateway's messages.
 */
class RewardLoadTask(
    @JvmField val manager: RewardManager,
    @JvmField val context: Context,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts run without interception; while it is collecting, the result is COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        // Any kind other than 0 selects the reward gateway's messages.
        val messages = if (kind == 0) manager.billing.eventFlow else manager.rewardGateway.messages
        // Each item must be an ErrorMessage, or the cast throws out of collect and ends the loop.
        messages.collect { Toast.makeText(context, (it as ErrorMessage).message(context), Toast.LENGTH_SHORT).show() }
    }
}
