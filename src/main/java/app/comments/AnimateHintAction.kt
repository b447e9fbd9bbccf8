/*
 * Runs as a coroutine block. When the hint is shown, it snaps a shared Animatable to 0.55 and
 * springs it back to 1.0. A pending skip flag is cleared instead, and nothing animates on that
 * run.
 */
package app.comments

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AnimateHintAction(
    private val hintShown: Boolean,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val skipPending: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A pending skip is used up once without animating.
        if (skipPending.value) {
            skipPending.value = false
            return
        }
        if (!hintShown) {
            return
        }
        // The lower start and the low damping ratio of 0.2 let the spring overshoot past 1.0 and
        // wobble before it settles.
        animatable.snapTo(0.55f)
        animatable.animateTo(
            1.0f,
            spring(
                dampingRatio = 0.2f,
                stiffness = 1500.0f,
            ),
        )
    }
}
