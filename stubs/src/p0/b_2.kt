// Stand-in for the Offset helpers: c(offset) = getDistance, d(x, y) = x - y.
package p0

import androidx.compose.ui.geometry.Offset

class b_2 {
    companion object {
        @JvmStatic fun c(offset: Offset): Float = offset.getDistance()
        @JvmStatic fun d(x: Offset, y: Offset): Offset = x - y
    }
}
