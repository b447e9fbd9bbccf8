// Stand-in for compose-ui's ImageVector.Builder in flat compiled form: e_2(name, defaultWidth, defaultHeight,
// viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, default) (bits 5 and 6 of default keep
// the tint colour and blend mode); a(builder, pathData, pathFillType, fill) adds a path; b() builds.
package w0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, @Suppress("UNUSED_PARAMETER") tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    /**
     * tintBlendMode is not passed on, so the vector keeps ImageVector.Builder's SrcIn default
     * whatever bit 6 of default says.
     */
    private val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (default and 32 != 0) Color.Unspecified else q0.p_2.decode(tintColor), autoMirror = autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun a(builder: e_2, pathData: List<PathNode>, pathFillType: Int, fill: Brush?) {
            builder.builder.addPath(pathData, if (pathFillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
        }
    }
}
