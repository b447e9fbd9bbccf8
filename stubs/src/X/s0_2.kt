// Stand-ins for a Compose runtime source that runs until cancelled (obfuscated X.s0_2): a(scope, target)
// feeds [target] (X.T_2); a runtime body that no job reaches.
package X

import kotlin.coroutines.Continuation

interface s0_2 {
    fun a(scope: kotlinx.coroutines.CoroutineScope, target: T_2, completion: Continuation<Any?>): Any?
}

interface T_2
