// Stand-in for the lambda classes reading a state (under the short name N.A_2): kind 1 the current value of a state
// (the snapshot-flow source of app/ads/CoroutineBody.kt case 6); kinds 2 (the placeholder) and 3 (the prefix
// and suffix), material3's derived "shown" checks that app/ui/material/TextFieldKt.java hands to
// derivedStateOf: the animated alpha is above 0.
package N

import androidx.compose.runtime.State

class A_2(private val source: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 1) (source as State<*>).value else ((source as t.b0_2).s.value as Float) > 0f
}
