// Stand-in for foundation's internal TextFieldSelectionManager, called members only (the copy body
// of creator/ui/DelayedToggleCoroutine kind 2): the field's value k() (text a, selection b as a
// packed TextRange), its clipboard h, onValueChange c and the handle state o.
package N

import androidx.compose.ui.text.AnnotatedString

class M_2(private val value: Value, @JvmField val h: J0.g?, @JvmField val c: (Value) -> Unit) {
    class Value(@JvmField val a: AnnotatedString, @JvmField val b: Long)

    var handleState = J.S_2.None
        private set

    fun k(): Value = value

    // The members that app/ads/CoroutineBody.kt case 7 (the text toolbar) reads; nothing sets them, since
    // no job shows the platform text toolbar.
    /** The field's state: focus q, layout state d() and coordinates c(), the delegate a (g_2.a() = line height). */
    @JvmField var d: FieldState? = null
    /** The offset mapping (b(offset) = originalToTransformed). */
    @JvmField var b: androidx.compose.ui.text.input.OffsetMapping = androidx.compose.ui.text.input.OffsetMapping.Identity
    /** The platform text toolbar. */
    @JvmField var j_2: J0.a0_2? = null
    @JvmField var editable = true
    @JvmField var focused = false

    /** Whether the field has focus. */
    fun i(): Boolean = focused

    /** Whether the field is editable. */
    fun h(): Boolean = editable

    /** The position of the selection's start or end handle in the field, packed as an Offset. */
    fun j(isStart: Boolean): Long {
        val range = value.b
        val offset = b.originalToTransformed(if (isStart) (range shr 32).toInt() else range.toInt())
        val layout = d?.d()?.a ?: return 0L
        return layout.getCursorRect(offset).bottomLeft.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xffffffffL) }
    }

    interface FieldState {
        val q: androidx.compose.runtime.State<*>
        val p: Boolean
        val a: Delegate
        fun c(): androidx.compose.ui.layout.LayoutCoordinates?
        fun d(): Layout?
    }

    interface Layout {
        val a: androidx.compose.ui.text.TextLayoutResult
    }

    interface Delegate {
        val g_2: Metrics
    }

    fun interface Metrics {
        fun a(): Float
    }

    fun o(state: J.S_2) {
        handleState = state
    }

    companion object {
        /** The value of [text] with [selection]. */
        @JvmStatic fun c(text: AnnotatedString, selection: Long) = Value(text, selection)
    }
}
