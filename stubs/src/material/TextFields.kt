// Stand-in for material3 OutlinedTextField in flat form, as the compiled call passes it: value,
// onValueChange, modifier, enabled, textStyle, placeholder, six unused slots (label, icons, prefix,
// suffix, supporting text), singleLine, maxLines, minLines, shape, colors. $default bit 3 = enabled.
package material

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

object TextFields {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun outlinedTextField(
        value: String, onValueChange: Any, modifier: Modifier, enabled: Boolean, textStyle: TextStyle?,
        placeholder: Any?, label: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape, colors: TextFieldColors,
        composer: X.o_2, changed: Int, changed1: Int, default: Int,
    ) {
        // An unchecked generic cast: a checked cast to a function type also checks its arity.
        val setter: Function1<Any?, Any?> = unchecked(onValueChange)
        val placeholderSlot: (@Composable () -> Unit)? = placeholder?.let { unchecked(f0.d_2.adapt(it)) }
        // textStyle never reaches OutlinedTextField here, so the text keeps its default style,
        // unlike the real call.
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                value = value, onValueChange = { setter(it) }, modifier = modifier,
                enabled = default and 8 != 0 || enabled, placeholder = placeholderSlot, singleLine = singleLine,
                maxLines = maxLines, minLines = minLines, shape = shape, colors = colors,
            )
        }
        X.runComposable(composer, changed, content)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
