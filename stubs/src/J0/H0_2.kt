// Stand-in for the animation duration scale of a window's recomposer (under the short name J0.H0_2, a
// MotionDurationScale): l holds the scale, l.i(value) sets it.
package J0

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

class H0_2 : MotionDurationScale {
    @JvmField val l = Scale()
    override val scaleFactor: Float get() = l.state.floatValue

    class Scale {
        val state = mutableFloatStateOf(1f)
        fun i(value: Float) { state.floatValue = value }
    }
}
