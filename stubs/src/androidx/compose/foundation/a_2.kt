// Stand-in for the obfuscated background/clickable holder of androidx.compose.foundation.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

object a_2 {
    /** background(brush) */
    @JvmStatic fun a(m: Modifier, brush: Brush): Modifier = m.background(brush)
    /** background(color, shape); color = Color, raw Long or q0.p_2 */
    @JvmStatic fun b(m: Modifier, color: Any, shape: Shape): Modifier = m.background(q0.p_2.decode(color), shape)
    /** background(color) (RectangleShape) */
    @JvmStatic fun c(m: Modifier, color: Any): Modifier = m.background(q0.p_2.decode(color), RectangleShape)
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
