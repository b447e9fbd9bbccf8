/*
 * Sets a MutableState<Boolean> to true once, after a wait that grows with delayStep. invoke builds
 * a fresh instance through d and starts it with h(Unit). If the timed call suspends, h re-enters
 * with label 1 and writes true. For example, delayStep 2 passes 360 and delayStep 0 passes 0.
 */
package app.creator.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Sets [state] to true after `delayStep * 180` ms when visible, not yet set and the step is below 3. */
class RetryDelayCoroutine(
    val isVisible: Boolean,
    val delayStep: Int,
    val state: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : p5.i_2(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun d(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        RetryDelayCoroutine(isVisible, delayStep, state, completion)

    override fun h(result: Any?): Any? {
        val label = this.label
        val state = this.state
        // The resumed path writes true without rechecking isVisible or the state's current value.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            h4.a_2.E(result)
            state.value = true
        } else {
            h4.a_2.E(result)
            // If the state is already true, nothing waits, so running again leaves it unchanged.
            if (isVisible && !state.value) {
                val step = delayStep
                // With a step of 3 or more, the state stays false here.
                if (step < 3) {
                    this.label = 1
                    val delayed = I5.z_2.i(step * 180L, this)
                    val suspended = COROUTINE_SUSPENDED
                    if (delayed === suspended) {
                        return suspended
                    }
                    state.value = true
                }
            }
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (d(scope as CoroutineScope, completion as Continuation<Any?>) as RetryDelayCoroutine).h(Unit)
}
