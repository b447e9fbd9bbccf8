// Stand-in for repeatOnLifecycle's inner body (under the short name J0.n1): runs [block] each time [lifecycle] is at
// least [state], through lifecycle-runtime's repeatOnLifecycle.
package J0

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun n1(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend (CoroutineScope) -> Any?,
    completion: Any?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    lifecycle.repeatOnLifecycle(state) { block(this) }
}
