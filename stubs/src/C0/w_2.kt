// Stand-in for PointerInputChange (final in Compose): wraps the real change; a = id, b = uptimeMillis,
// c = position, d = pressed.
package C0

import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

class w_2(val real: PointerInputChange) {
    val a: PointerId get() = real.id
    val b: Long get() = real.uptimeMillis
    val c: androidx.compose.ui.geometry.Offset get() = real.position
    val d: Boolean get() = real.pressed
    /** consume() */
    fun a() = real.consume()
}
