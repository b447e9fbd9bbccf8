// Stand-in for a foundation scroll body (obfuscated app.comments.F_2): runs [block] as a mutation of the
// node's state with [priority]; a foundation body that no job reaches, not rebuilt here.
package app.comments

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun F_2(priority: MutatePriority, handler: Any?, block: Any?, state: Any?, completion: Any?): suspend CoroutineScope.() -> Any? = {
    throw UnsupportedOperationException("internal scroll body of Compose foundation")
}
