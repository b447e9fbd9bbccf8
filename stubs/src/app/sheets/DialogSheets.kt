// Stand-in for material3's predictive-back scale of a modal sheet (internal): scaleX and scaleY for the
// back progress, shrinking by at most 48 dp across and 24 dp down.
package app.sheets

import androidx.compose.ui.util.lerp
import app.graphics.LayerScope

object DialogSheets {
    fun scaleX(scope: LayerScope, progress: Float): Float =
        scale(scope.real.size.width, with(scope) { 48f * density }, progress)

    fun scaleY(scope: LayerScope, progress: Float): Float =
        scale(scope.real.size.height, with(scope) { 24f * density }, progress)

    private fun scale(extent: Float, maxDistance: Float, progress: Float): Float =
        if (extent.isNaN() || extent == 0f) 1f else 1f - lerp(0f, minOf(maxDistance, extent), progress) / extent
}
