// Stand-in for a kotlinx.coroutines await lambda (under the short name C.F_2); kind 5 awaits [deferred].
package C

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun F_2(deferred: Deferred<*>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? = { deferred.await() }
