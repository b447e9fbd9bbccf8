// Stands in for the obfuscated holder of androidx.compose.ui.graphics.Color(Long) (ColorKt).
package q0

import androidx.compose.ui.graphics.Color

object l_2 {
    @JvmStatic fun d(value: Long): Color = Color(value)
}
