// Stand-in for the obfuscated background/clickable holder of androidx.compose.foundation.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(brush) */
    @JvmStatic fun a(m: Modifier, brush: Brush): Modifier = m.background(brush)
    /** background(color, shape) */
    @JvmStatic @JvmName("b") fun b(m: Modifier, color: Color, shape: Shape): Modifier = m.background(color, shape)
    /** background(color) (RectangleShape) */
    @JvmStatic @JvmName("c") fun c(m: Modifier, color: Color): Modifier = m.background(color, RectangleShape)
    /**
     * clickable$default(enabled, onClickLabel, role, onClick, mask): mask bits 0..2 default enabled
     * (true), onClickLabel (null) and role (null).
     */
    @JvmStatic fun f(m: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Any?, mask: Int): Modifier =
        m.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = { onClick() },
        )
}
