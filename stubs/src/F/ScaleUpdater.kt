// Stand-in for a window recomposer's scale updater (under the short name F.i_2, kind 5): each duration scale that
// [scaleFlow] gives is set on [consumer].
package F

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun i_2(scaleFlow: StateFlow<*>, consumer: J0.H0_2, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    scaleFlow.collect { consumer.l.i((it as Number).toFloat()) }
}
