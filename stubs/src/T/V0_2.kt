// Stand-in for material3 TextField in flat compiled form:
// a(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, ..., singleLine, maxLines,
//   minLines, ..., composer, changed, changed1, default). The placeholder slot is param 8, singleLine param 12; the
//   other slots are null at every call site.
package T

import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

object V0_2 {
    /**
     * material3's text field layout in flat compiled form (app/ui/material/TextFieldKt.java):
     * b(textField, label, placeholder, leading, trailing, prefix, suffix, singleLine, labelProgress, container,
     *   supporting, padding, composer, changed, changed1). The container fills the field's row; leading and
     *   trailing icons sit at 48 dp at its ends, the label and placeholder above and under the text, the
     *   supporting text below.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(textField: Any, label: Any?, placeholder: Any?, leading: Any?, trailing: Any?, prefix: Any?, suffix: Any?,
          singleLine: Boolean, labelProgress: Float, container: Any, supporting: Any?, padding: PaddingValues,
          composer: X.o_2, changed: Int, changed1: Int) {
        // labelProgress and singleLine are ignored: unlike material3's layout, the label never
        // animates and always sits above the text, and the placeholder is just drawn under the
        // text in one box.
        val field: @Composable () -> Unit = slot(textField)
        val box: @Composable () -> Unit = slot(container)
        val slots: List<(@Composable () -> Unit)?> = listOf(label, placeholder, leading, trailing, prefix, suffix, supporting).map { it?.let { s -> slot<@Composable () -> Unit>(s) } }
        val icon = Modifier.defaultMinSize(48.dp, 48.dp)
        X.runComposable(composer, changed) {
            Column {
                Box {
                    Box(Modifier.matchParentSize()) { box() }
                    Row(Modifier.defaultMinSize(minHeight = 56.dp), verticalAlignment = Alignment.CenterVertically) {
                        slots[2]?.let { Box(icon, contentAlignment = Alignment.Center) { it() } }
                        slots[4]?.invoke()
                        Column(Modifier.weight(1f).padding(padding)) {
                            slots[0]?.invoke()
                            Box { slots[1]?.invoke(); field() }
                        }
                        slots[5]?.invoke()
                        slots[3]?.let { Box(icon, contentAlignment = Alignment.Center) { it() } }
                    }
                }
                slots[6]?.let { Box(Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) { it() } }
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, p4: Any?, p5: Any?, p6: Any?, p7: Any?,
          placeholder: Any?, p9: Any?, p10: Any?, p11: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, p15: Any?, p16: Any?,
          composer: X.o_2, changed: Int, changed1: Int, default: Int) {
        val m = modifier ?: Modifier
        val e = if (default and 8 != 0) true else enabled
        val change = onValueChange as (String) -> Any?
        val hint: (@Composable () -> Unit)? = placeholder?.let { slot(it) }
        // Only value, onValueChange, modifier, enabled, placeholder and singleLine reach
        // TextField; maxLines, minLines and the rest are dropped, so TextField's defaults apply.
        val body: @Composable () -> Unit = { TextField(value, { change(it) }, m, enabled = e, placeholder = hint, singleLine = singleLine) }
        (body as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }
}
