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

    fun o(state: J.S_2) {
        handleState = state
    }

    companion object {
        /** The value of [text] with [selection]. */
        @JvmStatic fun c(text: AnnotatedString, selection: Long) = Value(text, selection)
    }
}
