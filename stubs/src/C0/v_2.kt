// Stand-in for the PointerId helpers: d(x, y) = equality of two pointer ids.
package C0

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed

object v_2 {
    @JvmStatic fun d(x: PointerId, y: PointerId): Boolean = x == y
    /** The change's position change, counting a consumed change as none unless [ignoreConsumed]. */
    @JvmStatic fun g(change: w_2, ignoreConsumed: Boolean): androidx.compose.ui.geometry.Offset =
        if (ignoreConsumed) change.real.positionChangeIgnoreConsumed() else change.real.positionChange()
}
