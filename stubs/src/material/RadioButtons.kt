// Stand-in for material3 RadioButton in flat form. The compiled call passes no onClick (its row is
// selectable) and no $default mask; its `enabled` argument is the defaulted placeholder (false), so
// the button is drawn enabled.
package material

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object RadioButtons {
    @JvmStatic
    fun radioButton(selected: Boolean, modifier: Modifier, @Suppress("UNUSED_PARAMETER") enabledDefaulted: Boolean, colors: RadioButtonColors, composer: X.o_2, changed: Int) {
        val content: @Composable () -> Unit = { RadioButton(selected = selected, onClick = null, modifier = modifier, colors = colors) }
        X.runComposable(composer, changed, content)
    }
}
