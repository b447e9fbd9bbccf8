// Stand-in for material3 pieces in flat form: a button (forwards to T.y0_2.f) and RadioButtonDefaults.colors.
package material

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Runs a value-returning composable [block] with the runtime's composer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeValue(composer: Composer, block: @Composable () -> T): T =
    (block as Function2<Composer, Int, T>).invoke(X.o_2.unwrap(composer), 0)

object ThemeAccess {
    @JvmStatic
    fun button(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: Any,
               composer: X.o_2, changed: Int, default: Int) =
        T.y0_2.f(onClick, modifier, enabled, shape, colors, elevation, content, composer, changed, default)

    /** RadioButtonDefaults.colors(selectedColor, unselectedColor); colours as Color, raw Long or q0.p_2. */
    @JvmStatic
    fun radioColors(selected: Any, unselected: Any, composer: Composer): RadioButtonColors = composeValue(composer) {
        RadioButtonDefaults.colors(selectedColor = q0.p_2.decode(selected), unselectedColor = q0.p_2.decode(unselected))
    }
}
