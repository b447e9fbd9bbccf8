// Stand-in for the obfuscated SizeKt holder (alphabetical: a = defaultMinSize, b = fillMaxHeight,
// c = fillMaxSize, d = fillMaxWidth, f = height, l = size, o = width). Field c is FillWholeMaxSize,
// i.e. Modifier.fillMaxSize(). Dp arguments arrive as raw Floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmStatic fun a(m: Modifier, minWidth: Float, minHeight: Float): Modifier = m.defaultMinSize(minWidth.dp, minHeight.dp)
    @JvmStatic fun b(m: Modifier, fraction: Float): Modifier = m.fillMaxHeight(fraction)
    @JvmStatic fun c(m: Modifier): Modifier = m.fillMaxSize()
    @JvmStatic fun d(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    @JvmStatic fun f(m: Modifier, height: Float): Modifier = m.height(height.dp)
    @JvmStatic fun l(m: Modifier, size: Float): Modifier = m.size(size.dp)
    @JvmStatic fun l(m: Modifier, size: Int): Modifier = m.size(size.dp)
    @JvmStatic fun o(m: Modifier, width: Float): Modifier = m.width(width.dp)
    @JvmStatic fun f(m: Modifier, height: Int): Modifier = m.height(height.dp)
    @JvmStatic fun o(m: Modifier, width: Int): Modifier = m.width(width.dp)
}
