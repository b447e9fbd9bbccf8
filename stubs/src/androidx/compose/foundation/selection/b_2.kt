// Stand-in for the obfuscated SelectableKt holder: b(modifier, selected, role, onClick) = Modifier.selectable.
package androidx.compose.foundation.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

object b_2 {
    @JvmStatic fun b(m: Modifier, selected: Boolean, role: Role?, onClick: Function0<*>): Modifier =
        m.selectable(selected = selected, role = role, onClick = { onClick() })
}
