// Stand-in for animation's transition composables in flat compiled form (under the short name t.h0_2):
// d(target, label, composer, changed) = updateTransition; c(transition, initial, target, spec, converter,
// composer, changed) = the transition's animateValue between the two values it was given.
package t

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object h0_2 {
    @JvmStatic fun d(target: Any?, label: String?, composer: X.o_2, changed: Int): f0_2 {
        val body: @Composable () -> f0_2 = { f0_2(updateTransition(target, label)) }
        return (body as Function2<Composer, Int, f0_2>).invoke(composer.getReal(), 0)
    }

    @JvmStatic fun c(transition: f0_2, initial: Any?, target: Any?, spec: FiniteAnimationSpec<*>, converter: j0_2,
                     composer: X.o_2, changed: Int): b0_2 {
        val real = transition.real
        val body: @Composable () -> State<Any?> = {
            real.animateValue(converter as TwoWayConverter<Any?, AnimationVector>, { spec as FiniteAnimationSpec<Any?> }) { state ->
                if (state == real.targetState) target else initial
            }
        }
        return b0_2((body as Function2<Composer, Int, State<Any?>>).invoke(composer.getReal(), 0))
    }
}
