// Stand-in for the PointerId helpers: d(x, y) = equality of two pointer ids.
package C0

import androidx.compose.ui.input.pointer.PointerId

object v_2 {
    @JvmStatic fun d(x: PointerId, y: PointerId): Boolean = x == y
}
