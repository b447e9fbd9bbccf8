// Stand-in for the AnimationSpec holder: q(durationMillis, mask, marker) = tween(durationMillis)
// (mask 6: delayMillis and easing defaulted).
package t

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

object d_2 {
    /**
     * mask and marker are ignored, so the delay is always 0 and the easing always
     * FastOutSlowInEasing.
     */
    @JvmStatic fun q(durationMillis: Int, mask: Int, marker: Any?): TweenSpec<Any?> = tween(durationMillis)
}
