// Stand-in for the obfuscated layout-modifier holder (PaddingKt, AspectRatioKt, OffsetKt merged).
// Dp arguments arrive as raw Floats; `mask` is the $default mask (bit i set = argument i+1 defaulted).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** aspectRatio(ratio) */
    @JvmStatic fun d(m: Modifier, ratio: Float): Modifier = m.aspectRatio(ratio)
    /** offset(y = dy) — guess: `a_2.h(padded, -8f)` pulls a bar up by 8 dp (padding(all) rejects negatives). */
    @JvmStatic fun h(m: Modifier, dy: Float): Modifier = m.offset(y = dy.dp)
    /** padding(all) */
    @JvmStatic fun j(m: Modifier, all: Float): Modifier = m.padding(all.dp)
    /** padding(horizontal, vertical) */
    @JvmStatic fun k(m: Modifier, horizontal: Float, vertical: Float): Modifier = m.padding(horizontal.dp, vertical.dp)
    /** padding$default(horizontal, vertical, mask) */
    @JvmStatic fun l(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        m.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
    /** padding$default(start, top, end, bottom, mask): mask 7 = padding(bottom = b) */
    @JvmStatic fun n(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        m.padding(
            if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
            if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
