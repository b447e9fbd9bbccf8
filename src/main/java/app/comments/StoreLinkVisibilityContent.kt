/*
 * Composable body for an animated-visibility slot that draws nothing when product is null.
 * Otherwise it builds a padded column holding an optional TournamentRunCard, the ScoreResultCard,
 * an optional DetailsButton and an optional PlusButton. Each optional part depends on its own
 * condition: product.tournament for the run card, onDetails together with a positive score for the
 * details button, and onGet for the plus button. On every path, each composer.X call is followed
 * by a composer.p(false) call.
 */
package app.comments

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import app.actions.BoundCallback
import app.nav.PlusUiKt
import app.tournament.ScoreResult
import app.tournament.ui2.TournamentComposables

import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2

class StoreLinkVisibilityContent(
    val product: ScoreResult?,
    val compact: Boolean,
    val onOpen: y5.a_2<*>,
    val onDetails: y5.c_2<*, *>?,
    val onGet: y5.a_2<*>?,
    val onShare: y5.a_2<*>
) : y5.f_2<AnimatedVisibilityScope, X.o_2, Int, Unit> {
    override fun a(scope: AnimatedVisibilityScope, composer: X.o_2, flags: Int) {
        val nonNullProduct = product
        if (nonNullProduct == null) {
            composer.X(-1411534704)
        } else {
            composer.X(-1411534703)
            val alignment = j0.c_2.y
            val startPadding = 16f
            // Example: compact gives 16f on both sides; otherwise the start stays 16f and the end
            // becomes 82f.
            val endPadding = if (compact) {
                startPadding
            } else {
                82f
            }
            val modifier = j0.m_2.b
            val paddedModifier =
                androidx.compose.foundation.layout.a_2.n(modifier, startPadding, 0.0f, endPadding, 0.0f, 10)
            val columnPolicy = A.w_2.a(Arrangement.Top, alignment, composer, 48)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnModifier = j0.a_2.c(composer, paddedModifier)
            val nodeFactory = I0.j.b
            composer.a0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, columnPolicy, I0.j.f)
            X.b_2.y(composer, columnLocals, I0.j.e)
            val setCompositeKey = I0.j.g
            if (composer.O || composer.L() != columnKey) {
                B3_2.t(columnKey, composer, columnKey, setCompositeKey)
            }
            X.b_2.y(composer, columnModifier, I0.j.d)
            val run = nonNullProduct.tournament
            // Without a tournament only the key is passed. With one, the run card and an 8f spacer
            // come before the score card.
            if (run == null) {
                composer.X(-1554212193)
            } else {
                composer.X(-1554212192)
                TournamentComposables.TournamentRunCard(run, onShare, null, composer, 0)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
            }
            composer.p(false)
            GameComposables.ScoreResultCard(nonNullProduct, onOpen, composer, 0)
            val onDetailsLocal = onDetails
            // The details button appears only when onDetails is non-null and score is above 0. A
            // score of 0 or less, or a missing callback, passes the same key -1566491261 that a
            // missing onGet passes.
            if (onDetailsLocal != null) {
                val count = nonNullProduct.score
                val isValid = count > 0
                if (isValid) {
                    composer.X(-1553900332)
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
                    // BoundCallback(14, onDetails, product) is rebuilt only when either of them
                    // changed, or when composer.L() gave the X.k_2.a sentinel.
                    val changed = composer.g(onDetailsLocal) or composer.g(nonNullProduct)
                    var onDetailsClick = composer.L()
                    if (changed || onDetailsClick === X.k_2.a) {
                        onDetailsClick = BoundCallback(14, onDetailsLocal, nonNullProduct)
                        composer.h0(onDetailsClick)
                    }
                    GameComposables.DetailsButton(onDetailsClick as y5.a_2<*>, composer, 0)
                } else {
                    composer.X(-1566491261)
                }
            } else {
                composer.X(-1566491261)
            }
            composer.p(false)
            val onGetLocal = onGet
            if (onGetLocal != null) {
                composer.X(-1553677101)
                PlusUiKt.PlusButton(
                    onGetLocal,
                    null,
                    true,
                    A0.a_2.e(modifier, 8f, composer, R.string.store_get_full_game, composer),
                    composer,
                    384,
                    2
                )
            } else {
                composer.X(-1566491261)
            }
            composer.p(false)
            // composer.p(true) matches the composer.a0() call for the column. The final
            // composer.p(false) runs on both the null and the non-null path.
            composer.p(true)
        }
        composer.p(false)
    }
}
