// Stand-in for the pointer change helpers.
package C0

import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

object v_2 {
    /** The change's position change, counting a consumed change as none unless [ignoreConsumed]. */
    @JvmStatic fun g(change: w_2, ignoreConsumed: Boolean): androidx.compose.ui.geometry.Offset =
        if (ignoreConsumed) change.real.positionChangeIgnoreConsumed() else change.real.positionChange()
}
