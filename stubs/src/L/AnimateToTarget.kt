// Stand-in for the launched body of Compose's animate*AsState (under the short name L.c_2, kind 17): animates
// [animatable] to [target] with the spec in [spec], then hands the value to the listener in [listener],
// which is ActionCoroutine's case 17.
package L

import androidx.compose.runtime.MutableState
import app.actions.ActionCoroutine
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun c_2(target: Any?, animatable: t.c_2, spec: MutableState<*>, listener: MutableState<*>, completion: Any?, kind: Int):
    suspend CoroutineScope.() -> Unit = { ActionCoroutine(target, animatable, spec, listener, kind)(this) }
