// Stand-in for the boxed Offset (a = the offset) and its helpers: c(offset) = getDistance, d(x, y) = x - y.
package p0

import androidx.compose.ui.geometry.Offset

class b_2(val a: Offset) {
    companion object {
        @JvmStatic fun c(offset: Offset): Float = offset.getDistance()
        @JvmStatic fun d(x: Offset, y: Offset): Offset = x - y
    }
}
