// Stand-in for material3 Icon in flat compiled form: b(icon, contentDescription, modifier, tint, composer, changed, default).
// $default bits: 2 = modifier, 3 = tint (LocalContentColor).
package T

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object L_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(icon: Any, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: X.o_2, changed: Int, default: Int) {
        // A default of 12 (bit values 4 and 8), or null arguments, gives Modifier and
        // LocalContentColor; only bit 0 of changed is passed on.
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val useDefaultTint = default and 8 != 0 || tint == null
        val content: @Composable () -> Unit = {
            val t = if (useDefaultTint) LocalContentColor.current else color(tint, LocalContentColor.current)
            when (icon) {
                is ImageVector -> Icon(icon, contentDescription, m, t)
                is Painter -> Icon(icon, contentDescription, m, t)
                is ImageBitmap -> Icon(icon, contentDescription, m, t)
                else -> error("T.L_2.b: unsupported icon " + icon.javaClass)
            }
        }
        (content as Function2<Composer, Int, Unit>).invoke(composer.getReal(), changed and 1)
    }
}
