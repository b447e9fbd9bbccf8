// Stand-in for Compose's DrawScope as DispatchLambda kinds 25 and 26 reach it: toPx of a dp value, and
// drawCircle in flat form (color as Color's value, center packed; mask bit 2: center defaulted).
package app.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.Dp

class DrawScopeExt(@JvmField val real: DrawScope) {
    fun toPx(dp: Float): Float = with(real) { Dp(dp).toPx() }

    companion object {
        fun drawCircle(scope: DrawScopeExt, color: ULong, radius: Float, center: Long, style: DrawStyle, mask: Int) {
            val real = scope.real
            val at = if (mask and 4 != 0) real.center else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt()))
            real.drawCircle(Color(color), radius, at, style = style)
        }
    }
}
