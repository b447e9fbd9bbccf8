// Stand-in for a foundation lambda class reading a state (obfuscated N.A_2): the current value of [state]
// (kind 1: the snapshot-flow source of app/ads/CoroutineBody.kt case 6).
package N

import androidx.compose.runtime.State

class A_2(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
