@file:JvmName("I_2Library")
// Stand-ins for library lambdas under the short name F.i_2 (its project kind is in
// src/main/java/F/i_2.kt): kind 6 executes a coil request on the loader (coil is not served), kind 22
// collects a flow into a producer scope (collectAsState off the main context).
package F

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun i_2(loader: J2.u_2, request: X2.g, completion: Any?, kind: Int): suspend CoroutineScope.() -> Any? = {
    suspendCoroutineUninterceptedOrReturn { loader.b(request, it) }
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun i_2(flow: Flow<Any?>, scope: ProduceStateScope<Any?>, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    flow.collect { scope.value = it }
}
