// Stand-in for OutlinedTextFieldDefaults.colors in flat form, as the compiled call passes it: raw
// colours (0L = unset) for focused/unfocused container (3rd, 4th), focused border (6th) and
// unfocused/disabled border (7th, 8th); the others stay at their defaults.
package material

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer

object FieldColorDefaults {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun colors(
        c0: Long, c1: Long, focusedContainer: Any, unfocusedContainer: Any, c4: Long, focusedBorder: Any,
        unfocusedBorder: Any, disabledBorder: Any, c8: Long, c9: Long, c10: Long, composer: Composer, default: Int,
    ): TextFieldColors = composeValue(composer) {
        OutlinedTextFieldDefaults.colors(
            focusedContainerColor = q0.p_2.decode(focusedContainer), unfocusedContainerColor = q0.p_2.decode(unfocusedContainer),
            focusedBorderColor = q0.p_2.decode(focusedBorder), unfocusedBorderColor = q0.p_2.decode(unfocusedBorder),
            disabledBorderColor = q0.p_2.decode(disabledBorder),
        )
    }
}
