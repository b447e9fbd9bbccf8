// Stand-in for a Compose flow-collector lambda (under the short name L5.j). Kind 2 (a snapshot flow's collector with
// an action): each value cancels the previous run of the action [c] (held in the ref [a]) and starts it
// again in the scope [b]. Kind 3: each value becomes the producer scope [a]'s value.
package L5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class j(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> {
                val ref = a as kotlin.jvm.internal.w_2
                (ref.element as Job?)?.cancel()
                ref.element = (b as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    (c as suspend (Any?) -> Any?).invoke(value)
                }
            }
            else -> (a as androidx.compose.runtime.ProduceStateScope<Any?>).value = value
        }
    }
}
