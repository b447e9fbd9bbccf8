// Stand-in for a coroutineScope body (under the short name L1.v_2): runs [block] in the new scope.
package L1

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun v_2(block: suspend (CoroutineScope) -> Any?, completion: Any?): suspend CoroutineScope.() -> Any? = { block(this) }
