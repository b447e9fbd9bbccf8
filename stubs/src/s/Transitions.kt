// Stand-ins for the short-named enter/exit transition names. EnterTransition and ExitTransition are
// sealed with internal constructors and the files call `.a(other)` (= plus) on them, so F_2 / G_2 wrap
// the real ones; `real` is what the runtime gets.
//   s.A_2.a(spec, mask) / b(spec, mask) = fadeIn / fadeOut ($default: bit 0 spec, bit 1 alpha)
//   s.A_2.e(fn) / f(fn) = slideInVertically(fn) / slideOutVertically(fn)
//   s.F_2(V_2) / s.G_2(V_2) = EnterTransitionImpl / ExitTransitionImpl of a TransitionData
//   s.V_2(fade, slide, changeSize, scale, hold, mask) = TransitionData (only the slide is read)
//   s.T_2(offset, spec) = Slide;  s.t_2(enter, exit) = ContentTransform
package s

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class F_2(@JvmField val real: EnterTransition) {
    /**
     * A fade, size change or scale in the data is lost: without a slide this gives
     * EnterTransition.None, where Compose keeps every part of the data; G_2 does the same for
     * exits.
     */
    constructor(data: V_2) : this(data.slide?.let { slideIn(it.spec, it.offset) } ?: EnterTransition.None)
    /** plus */
    fun a(other: F_2): F_2 = F_2(real + other.real)
    override fun equals(other: Any?) = other is F_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

class G_2(@JvmField val real: ExitTransition) {
    constructor(data: V_2) : this(data.slide?.let { slideOut(it.spec, it.offset) } ?: ExitTransition.None)
    /** plus */
    fun a(other: G_2): G_2 = G_2(real + other.real)
    override fun equals(other: Any?) = other is G_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

class T_2(offset: Function1<*, *>, spec: FiniteAnimationSpec<*>) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val offset: (IntSize) -> IntOffset = offset as (IntSize) -> IntOffset
    @Suppress("UNCHECKED_CAST")
    @JvmField val spec: FiniteAnimationSpec<IntOffset> = spec as FiniteAnimationSpec<IntOffset>
}

class V_2(fade: Any?, @JvmField val slide: T_2?, changeSize: Any?, scale: Any?, hold: Any?, mask: Int)

fun t_2(enter: F_2, exit: G_2): ContentTransform = ContentTransform(enter.real, exit.real)

object A_2 {
    private val offsetSpring = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)

    /**
     * No alpha is taken, so the fade always starts from or ends at 0, the library default,
     * whatever bit 1 of mask says.
     */
    @JvmStatic fun a(spec: FiniteAnimationSpec<*>?, mask: Int): F_2 =
        F_2(if (mask and 1 != 0 || spec == null) fadeIn() else @Suppress("UNCHECKED_CAST") fadeIn(spec as FiniteAnimationSpec<Float>))
    @JvmStatic fun b(spec: FiniteAnimationSpec<*>?, mask: Int): G_2 =
        G_2(if (mask and 1 != 0 || spec == null) fadeOut() else @Suppress("UNCHECKED_CAST") fadeOut(spec as FiniteAnimationSpec<Float>))
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(initialOffsetY: Function1<*, *>): F_2 =
        F_2(slideInVertically(offsetSpring, initialOffsetY as (Int) -> Int))
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun f(targetOffsetY: Function1<*, *>): G_2 =
        G_2(slideOutVertically(offsetSpring, targetOffsetY as (Int) -> Int))
}
