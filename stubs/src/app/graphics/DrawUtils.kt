// Stand-in for Compose's Outline with its helpers as DispatchLambda kinds 23 and 26 call them:
// transformOrigin = TransformOrigin packed; drawOutline = DrawScope.drawOutline.
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawOutline
import app.draw.DrawScopeExt

class DrawUtils(@JvmField val real: Outline) {
    companion object {
        fun transformOrigin(pivotX: Float, pivotY: Float): Long =
            (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)

        fun drawOutline(scope: DrawScopeExt, outline: DrawUtils, color: ULong) =
            scope.real.drawOutline(outline.real, Color(color))
    }
}
