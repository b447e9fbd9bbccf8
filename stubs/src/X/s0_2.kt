// Stand-ins under the short name X.s0_2: as a function, a recomposer's run body
// (runRecomposeAndApplyChanges, app/settings/SuspendTask.kt); as an interface, a Compose runtime source that
// runs until cancelled, a(scope, target) feeding [target] (X.T_2; app/ads/CoroutineBody.kt, no job reaches it).
package X

import androidx.compose.runtime.Recomposer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun s0_2(recomposer: Recomposer, completion: Any?): suspend CoroutineScope.() -> Unit = { recomposer.runRecomposeAndApplyChanges() }

interface s0_2 {
    fun a(scope: CoroutineScope, target: T_2, completion: Continuation<Any?>): Any?
}

interface T_2
