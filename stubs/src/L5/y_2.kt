// Stand-in for kotlinx.coroutines' SharedFlowImpl under its short name (L5.y_2), wrapping a real
// MutableSharedFlow: p(value) = tryEmit; j(flow, collector) = a shared flow's collect.
package L5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNCHECKED_CAST")
class y_2(@JvmField val real: MutableSharedFlow<*>) {
    fun p(value: Any?): Boolean = (real as MutableSharedFlow<Any?>).tryEmit(value)

    companion object {
        @JvmStatic fun j(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? {
            val collect: suspend () -> Unit = { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
            return collect.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
