/*
 * Renders one of two composable pieces, chosen by the constructor tag, from a shared MutableState.
 * Tag 0 draws the tab bar from the current MainTab and hands it a StateUpdater that writes the
 * picked tab back into the same state. Tags 1 and 2 draw a report label whose color shows whether
 * a reason is set. Other tags draw nothing and return Unit.
 */
package app.arena2

import T.a1_2
import androidx.compose.runtime.MutableState
import app.theme.AppColors
import app.tournament.ReportReason
import app.tournament.TipReportReason
import com.getpingplay.app.R

@Suppress("UNCHECKED_CAST")
class ComposableContent(
    state: MutableState<*>,
    private val tag: Int,
) : y5.f_2<Any?, Any?, Any?, Any?> {
    /**
     * The unchecked cast lets each branch read the value as its own type; if the tag does not
     * match the state's real type, that branch's cast throws ClassCastException.
     */
    private val state = state as MutableState<Any?>

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = X.k_2.a
        val modifier = j0.m_2.b
        when (tag) {
            0 -> {
                val composer = p2 as X.o_2
                val value = state.value as MainTab
                val isHome = state.value as MainTab == MainTab.Home
                val changed = composer.g(state)
                var onSelect = composer.L()
                // A new StateUpdater with tag 3, which writes a MainTab, is made and passed to h0
                // only when g(state) is true or L() returned the X.k_2.a marker; otherwise the
                // callback from L() is reused.
                if (changed || onSelect === empty) {
                    onSelect = StateUpdater(state, 3)
                    composer.h0(onSelect)
                }
                TabBar(value, isHome, onSelect as (MainTab) -> Unit, composer, 0)
            }
            1 -> {
                val composer = p2 as X.o_2
                val changed = p3 as Int
                // The second argument is false only when bits 0 and 4 of changed are exactly 16:
                // changed = 16 gives false, while 17 or 0 give true; the label is drawn or R() is
                // called depending on O's result.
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
                    // Same as tag 1, but the color depends on a ReportReason and the text uses the
                    // report string.
                    a1_2.b(d3.a_2.M(R.string.report, composer), null,
                        if ((state.value as ReportReason?) != null) AppColors.accent else AppColors.mutedText,
                        0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131066)
                } else {
                    composer.R()
                }
            }
            // Tags 3 and up were an expand toggle and the tournaments list's loading and empty states;
            // nothing builds them, and the tournament sheet draws those states itself.
            else -> Unit
        }
        return Unit
    }
}
