// Stand-in for material3 TextField in flat compiled form:
// a(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, ..., singleLine, maxLines,
//   minLines, ..., composer, changed, changed1, default). The placeholder slot is param 8, singleLine param 12; the
//   other slots are null at every call site.
package T

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object V0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
          placeholder: Any?, p9: Any?, p10: Any?, p11: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, p15: Any?, p16: Any?,
          composer: X.o_2, changed: Int, changed1: Int, default: Int) {
        val m = modifier ?: Modifier
        val e = if (default and 8 != 0) true else enabled
        val change = onValueChange as (String) -> Any?
        val hint: (@Composable () -> Unit)? = placeholder?.let { slot(it) }
        val body: @Composable () -> Unit = { TextField(value, { change(it) }, m, enabled = e, placeholder = hint, singleLine = singleLine) }
        (body as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }
}
