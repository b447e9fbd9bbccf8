/*
 * Composable body for an animated-visibility slot that draws a ChallengeOutcomeCard only when link
 * is non-null, and draws nothing when it is null. The card's open handler is a BoundCallback over
 * onClick and link, and wide chooses between two modifiers built from j0.m_2.b.
 */
package app.comments

import androidx.compose.animation.AnimatedVisibilityScope
import app.actions.BoundCallback
import app.tournament.ChallengeOutcome

class AnimatedVisibilityContent(
    val link: ChallengeOutcome?,
    val onClick: y5.c_2<*, *>,
    val onPrimary: y5.a_2<*>,
    val onSecondary: y5.a_2<*>,
    val wide: Boolean
) : y5.f_2<AnimatedVisibilityScope, X.o_2, Int, Unit> {
    override fun a(scope: AnimatedVisibilityScope, composer: X.o_2, flags: Int) {
        val nonNullLink = link
        if (nonNullLink == null) {
            composer.X(-1770962805)
        } else {
            composer.X(-1770962804)
            val onClickLocal = onClick
            // A new BoundCallback(15, onClick, link) is built only when onClick or link changed,
            // or when composer.L() returned the X.k_2.a sentinel. Otherwise the value from
            // composer.L() is passed on as the card's open handler.
            val changed = composer.g(onClickLocal) or composer.g(nonNullLink)
            var onOpen = composer.L()
            if (changed || onOpen === X.k_2.a) {
                onOpen = BoundCallback(15, onClickLocal, nonNullLink)
                composer.h0(onOpen)
            }
            val modifier = j0.m_2.b
            GameComposables.ChallengeOutcomeCard(
                nonNullLink,
                onOpen as y5.a_2<*>,
                onPrimary,
                onSecondary,
                if (wide) {
                    // The wide case passes 20f and 0f; the narrow case passes 14f, 0f, 82f, 0f, so
                    // only the narrow layout has an extra end value.
                    androidx.compose.foundation.layout.a_2.l(modifier, 20f, 0.0f, 2)
                } else {
                    androidx.compose.foundation.layout.a_2.n(modifier, 14f, 0.0f, 82f, 0.0f, 10)
                },
                composer,
                0
            )
        }
        // Runs on both paths, after whichever composer.X key was passed.
        composer.p(false)
    }
}
