// Stand-in for a recomposer's run body (obfuscated X.s0_2): runRecomposeAndApplyChanges.
package X

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.CoroutineScope

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun s0_2(recomposer: Recomposer, completion: Any?): suspend CoroutineScope.() -> Unit = { recomposer.runRecomposeAndApplyChanges() }
