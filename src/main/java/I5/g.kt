/*
 * Runs one invoke(p1, p2, p3) through one of ten branches chosen by l, casting m to what that
 * branch needs. Branches 0 to 2 pass p1 or nothing to a captured handler or object. The other
 * branches treat p2 as the composer X.o_2 and p3 as an Int of change bits, and either emit text
 * through a1_2.b with a resource string, a color and a modifier chain, or call captured content.
 * Every branch ends in return Unit, so the result carries no value.
 */
package I5

import T.a1_2
import T.b1_2
import T.c1
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.formatCount
import app.tournament.Game
import com.getpingplay.app.R
import details.TournamentDetails
import java.util.ArrayList
import kotlinx.coroutines.CancellableContinuation
import theme.AppColors
import tournaments.BoardTab
import ui.StateAction

// Shared body for several three-argument callbacks: l picks the callback, m holds the value it captured.
class g(@JvmField val l: Int, @JvmField val m: Any?) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a case 1 instance with target as m; token is not stored.
     */
    constructor(target: Q5.b_2, token: CancellableContinuation<Unit>?) : this(1, target)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (l) {
            0 -> {
                val onError = m as N2.a_2
                // p1 is cast to a possibly null Throwable, so a null first argument reaches
                // onError unchanged.
                onError.invoke(p1 as Throwable?)
            }

            1 -> {
                val target = m as Q5.b_2
                // The field behind updater h is cleared on target before target.g(null) runs.
                Q5.b_2.h.set(target, null)
                target.g(null)
            }

            2 -> {
                val target = m as Q5.g
                target.c()
            }

            3 -> {
                val replies = m as ArrayList<*>
                val composer = p2 as X.o_2
                val changed = p3 as Int
                // Whether text is emitted depends on O. Its second argument is false only when
                // changed masked by 0x11 is exactly 16: changed = 16 gives false, while changed =
                // 17 or 0 gives true. When O returns false, R() runs instead.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // replies.size is both the plural selector and the only format argument, so
                    // three replies select the form for 3 and show 3.
                    val text = d3.a_2.I(R.plurals.tips_replies_count, replies.size, arrayOf<Any?>(replies.size), composer)
                    val color = q0.p_2.c
                    val style = (composer.k(c1.a) as b1_2).i
                    a1_2.b(text, androidx.compose.foundation.layout.a_2.n(Modifier, 16f, 18f, 0f, 6f, 4), color, 0L, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 432, 0, 65528)
                } else {
                    composer.R()
                }
            }

            4 -> {
                val details = m as TournamentDetails
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val count = details.tournament.playerCount
                    // The raw count picks the plural form, while formatCount(count) supplies the
                    // value shown in the text.
                    val text = d3.a_2.I(R.plurals.players_count, count, arrayOf<Any?>(formatCount(count)), composer)
                    val color = AppColors.subtitleText
                    val style = (composer.k(c1.a) as b1_2).n
                    a1_2.b(text, androidx.compose.foundation.layout.a_2.k(Modifier, 20f, 4f), color, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
                } else {
                    composer.R()
                }
            }

            5 -> {
                val content = m as f0.d_2
                val composer = p2 as X.o_2
                // Unlike the text branches and case 7, p3 is never read here, and content runs on
                // every call with 0 as its second argument.
                content.invoke(composer, 0)
            }

            6 -> {
                val game = m as Game
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Primary tag followed by the other tags, without duplicates
                    val iterator = (listOf(game.primaryTag) + game.tags).distinct().iterator()
                    while (iterator.hasNext()) {
                        // Each tag becomes its own text with a '#' prefix. For primaryTag "a" and
                        // tags ["b", "a"], the texts are "#a" then "#b", because distinct keeps
                        // the first occurrence. With no extra tags, only the primary tag is shown.
                        val tag = "#" + iterator.next()
                        val color = q0.p_2.c
                        val fontSize = h4.a_2.u(13)
                        a1_2.b(tag,
                                androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(Modifier.clip(CircleShape),
                                AppColors.tagBackground, RectangleShape), 12f, 6f), color, fontSize, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 3456, 0, 131056)
                    }
                } else {
                    composer.R()
                }
            }

            7 -> {
                val content = m as (X.o_2, Int) -> Unit
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // content gets 0 rather than changed, so no change bits are passed on.
                    content.invoke(composer, 0)
                } else {
                    composer.R()
                }
            }

            8 -> {
                val retryState = m as MutableIntState
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val text = d3.a_2.M(R.string.tournament_load_failed, composer)
                    val color = AppColors.hintText
                    val padded = androidx.compose.foundation.layout.a_2.l(Modifier, 12f, 0f, 2)
                    // One radius value sets both the corner clip and the value passed to a_2.j,
                    // keeping the two equal.
                    val radius = 8f
                    val clipped = padded.clip(RoundedCornerShape(radius.dp))
                    // The value from composer.L() is reused as the click handler unless it is the
                    // marker X.k_2.a. In that case a StateAction over retryState is built and
                    // handed to h0.
                    var onClick = composer.L()
                    if (onClick === X.k_2.a) {
                        onClick = StateAction(retryState, 8)
                        composer.h0(onClick)
                    }
                    a1_2.b(text,
                            androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(clipped, false,
                            null, null, onClick as () -> Unit, 7), radius), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 131064)
                } else {
                    composer.R()
                }
            }

            else -> {
                val tab = m as BoardTab?
                val composer = p2 as X.o_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // A null tab, or any tab other than BoardTab.Upcoming, shows the empty-board
                    // text.
                    val text = d3.a_2.M(if (tab == BoardTab.Upcoming) R.string.tournament_board_upcoming
                            else R.string.tournament_board_empty, composer)
                    val color = AppColors.hintText
                    a1_2.b(text, androidx.compose.foundation.layout.a_2.k(Modifier, 20f, 8f), color, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
