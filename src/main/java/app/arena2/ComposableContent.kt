package app.arena2

import A.A0_2
import A.T_2
import T.a1_2
import T.t0_2
import app.comments.ExpandToggle
import app.theme.AppColors
import app.tournament.ReportReason
import app.tournament.TipReportReason
import app.tournament.TournamentsPage
import app.ui.ComposableLambdas
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2

class ComposableContent(
    private val state: X.X_2<Any?>,
    private val tag: Int,
) : y5.f_2<Any?, Any?, Any?, Any?> {
    /**
     * Every branch takes the composer from p2. Where p3 is read, it is the changed-flags Int.
     */
    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = X.k_2.a
        val modifier = j0.m_2.b
        when (tag) {
            0 -> {
                val composer = p2 as X.o_2
                val value = state.value as LoadState
                val isHome = state.value as LoadState == LoadState.Home
                val changed = composer.g(state)
                var onSelect = composer.L()
                // The StateUpdater is rebuilt and stored only when state changed or nothing is
                // remembered yet, so recompositions reuse the same callback.
                if (changed || onSelect === empty) {
                    onSelect = StateUpdater(state, 3)
                    composer.h0(onSelect)
                }
                TabBar(value, isHome, onSelect as (LoadState) -> Unit, composer, 0)
            }
            1 -> {
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Highlighted once a reason has been chosen
                    a1_2.b(d3.a_2.M(R.string.tips_report, composer), null,
                        if ((state.value as TipReportReason?) != null) AppColors.accent else AppColors.mutedText,
                        0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else {
                    composer.R()
                }
            }
            2 -> {
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Same as tag 1, keyed on ReportReason instead of TipReportReason.
                    a1_2.b(d3.a_2.M(R.string.report, composer), null,
                        if ((state.value as ReportReason?) != null) AppColors.accent else AppColors.mutedText,
                        0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else {
                    composer.R()
                }
            }
            3 -> {
                val composer = p2 as X.o_2
                var onClick = composer.L()
                // Stored once with no key check, so the ExpandToggle keeps the state it captured
                // on first composition.
                if (onClick === empty) {
                    onClick = ExpandToggle(state, 8)
                    composer.h0(onClick)
                }
                val insets = T_2.e(composer).b
                T.y0_2.d(
                    onClick as y5.a_2,
                    androidx.compose.foundation.a_2.b(
                        d3.a_2.p(
                            androidx.compose.foundation.layout.d_2.l(
                                androidx.compose.foundation.layout.a_2.j(j0.a_2.a(modifier, A0_2(0, insets)), 10f),
                                40f
                            ),
                            I.e_2.a
                        ),
                        q0.p_2.b(0.4f, AppColors.scrim),
                        q0.l_2.a
                    ),
                    false,
                    null,
                    ComposableLambdas.iconButtonContent,
                    composer, 196614, 28
                )
            }
            else -> {
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    val horizontal = 24f
                    val padded = androidx.compose.foundation.layout.a_2.k(fillWidth, horizontal, 48f)
                    val measurePolicy = A.p_2.d(j0.c_2.p, false)
                    val hash = composer.P
                    val locals = composer.m()
                    val materialized = j0.a_2.c(composer, padded)
                    val factory = I0.j.b
                    // Emit the box node and apply its measure policy, locals and modifier
                    composer.a0()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, measurePolicy, I0.j.f)
                    X.b_2.y(composer, locals, I0.j.e)
                    val setHash = I0.j.g
                    // The hash is written again only when composer.O is set or the remembered
                    // value differs from hash.
                    if (composer.O || composer.L() != hash) {
                        B3_2.t(hash, composer, hash, setHash)
                    }
                    X.b_2.y(composer, materialized, I0.j.d)
                    // A null page shows the indicator. Any non-null page shows the
                    // tournaments_empty text.
                    if ((state.value as TournamentsPage?) == null) {
                        // Still loading
                        composer.X(-1534017804)
                        val color = AppColors.accent
                        // The indicator reuses horizontal (24) as its size argument.
                        t0_2.a(androidx.compose.foundation.layout.d_2.l(modifier, horizontal), color, 2f, 0L, 0, composer, 390)
                        composer.p(false)
                    } else {
                        composer.X(-1533869717)
                        a1_2.b(d3.a_2.M(R.string.tournaments_empty, composer), null, AppColors.secondaryText, 0L, null, null, 0L, null,
                            e1.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 130554)
                        composer.p(false)
                    }
                    // This must run after either branch to pair with a0() above.
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
