// Stand-in for PointerEvent (final in Compose): wraps the real event; a = changes, as C0.w_2.
package C0

import androidx.compose.ui.input.pointer.PointerEvent

class o_2(val real: PointerEvent) {
    /** changes */
    @JvmField val a: List<w_2> = real.changes.map(::w_2)
}
