// Stand-in for a suspend lambda internal to Compose (under the short name J.v_2): the legacy text-input session
// body and a gesture node's mutation body that ActionCoroutine's library cases 0 and 19 hand on. No job
// reaches them, so their bodies are not rebuilt here.
package J

import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun v_2(vararg captured: Any?): suspend CoroutineScope.() -> Any? = {
    throw UnsupportedOperationException("internal session body of Compose")
}
