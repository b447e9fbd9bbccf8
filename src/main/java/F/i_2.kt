package F

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Kind 21: waits for the running claim poll [poller], if any. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun i_2(poller: Job?, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { poller?.join() }
