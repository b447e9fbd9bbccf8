/*
 * Composes one grid entry for items[index]: a clickable 132-wide column holding a game card, a
 * spacer, the game name and its "@" handle. The composer's change flags decide whether the body
 * runs or the group is skipped. Remembered slots hold a Boolean state, a RetryDelayCoroutine and
 * an ItemClickAction, and each is rebuilt only when its inputs change. The remembered state starts
 * false, is handed to the coroutine effect keyed on selected, and is read back as contentShown for
 * the card.
 */
package app.creator.ui

import T.a1_2
import T.b1_2
import T.c1
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import app.catalog.GameCards
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.CatalogGame
import com.google.android.gms.internal.ads.B3_2
import kotlin.jvm.internal.Lambda

class GridItemContent(
    val items: List<CatalogGame>,
    val selected: Boolean,
    val onClick: (Any?, Any?) -> Any?,
    val keys: List<*>,
    val model: RewardManager,
    val size: Long
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val child = scopeArg as LazyItemScope
        val index = (indexArg as Number).toInt()
        val composer = composerArg as X.o_2
        val flags = (flagsArg as Number).toInt()
        // Change flags: bits 1-3 describe the receiver, bits 4-6 the index.
        var dirty = if ((flags and 6) == 0) {
            (if (composer.g(child)) 4 else 2) or flags
        } else {
            flags
        }
        // Index bits: 32 when composer.e reports the index changed, 16 when it did not.
        if ((flags and 0x30) == 0) {
            dirty = dirty or if (composer.e(index)) 32 else 16
        }
        // (dirty and 0x93) equals 146 only when bits 2, 16 and 128 are set and bit 1 is clear; in
        // every other case the body runs rather than going to composer.R.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val game = items[index]
            composer.X(-1414388188)
            var remembered = composer.L()
            val empty = X.k_2.a
            // A slot holding the X.k_2.a sentinel means nothing is stored yet, so the false state
            // is created once and kept for later passes.
            if (remembered === empty) {
                remembered = X.b_2.t(false)
                composer.h0(remembered)
            }
            val showContent = remembered as MutableState<Boolean>
            val isSelected = selected
            val selectedChanged = composer.h(isSelected)
            // For example, index bits 16 give 0x10 xor 0x30 = 32, which is not above 32, while
            // 0x40 gives 112. So the composer.e(index) recheck happens only when bit 64 is set.
            val indexBits = (dirty and 0x70) xor 0x30
            // The effect is rebuilt when selected changed or the index is reported changed, for
            // instance when (dirty and 0x30) is 32.
            val relaunch = selectedChanged or (indexBits > 32 && composer.e(index) || (dirty and 0x30) == 32)
            var effect = composer.L()
            if (relaunch || effect === empty) {
                // The index is the delay step, so entries 0, 1 and 2 wait 0, 180 and 360 ms, and
                // entries from index 3 onward are never set to true by this coroutine.
                effect = RetryDelayCoroutine(isSelected, index, showContent, null)
                composer.h0(effect)
            }
            X.b_2.f(composer, isSelected, effect as (Any?, Any?) -> Any?)
            val modifier = j0.m_2.b
            val widthModifier = androidx.compose.foundation.layout.d_2.o(modifier, 132)
            val onClick = this.onClick
            val clickChanged = composer.g(onClick)
            val keys = this.keys
            val keysChanged = clickChanged or composer.i(keys)
            // The click action is rebuilt on the same index conditions, or when onClick or keys
            // changed.
            val clickRelaunch = (indexBits > 32 && composer.e(index) || (dirty and 0x30) == 32) or keysChanged
            var clickAction = composer.L()
            if (clickRelaunch || clickAction === empty) {
                clickAction = ItemClickAction(onClick, keys, index, 0)
                composer.h0(clickAction)
            }
            val clickable = androidx.compose.foundation.a_2.f(widthModifier, false, null, null, clickAction as () -> Any?, 7)
            val measurePolicy = A.w_2.a(A.i_2.c, j0.c_2.x, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = j0.a_2.c(composer, clickable)
            val factory = I0.j.b
            composer.a0()
            // A new node is created through the factory when composer.O is set; otherwise the
            // existing node is reused through k0.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, measurePolicy, I0.j.f)
            X.b_2.y(composer, localMap, I0.j.e)
            val setKeyHash = I0.j.g
            // The key hash is rewritten only on creation or when the stored slot differs from the
            // current composer.P.
            if (composer.O || composer.L() != keyHash) {
                B3_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            X.b_2.y(composer, materialized, I0.j.d)
            val cardStyle = model.cardStyle
            val contentShown = showContent.value
            val fullWidth = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            val size = this.size
            GameCards.gameCard(
                game, cardStyle, contentShown,
                d3.a_2.p(androidx.compose.foundation.layout.a_2.d(fullWidth, f1.h_2.b(size) / f1.h_2.a(size)), I.e_2.b(14)),
                true, composer, 24640
            )
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 6))
            val name = game.name
            val white = q0.p_2.c
            val typography = c1.a
            a1_2.b(name, null, white, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                (composer.k(typography) as b1_2).i, composer, 384, 3120, 55290)
            a1_2.b("@" + game.handle, null, AppColors.subtleText, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                (composer.k(typography) as b1_2).l, composer, 0, 3072, 57338)
            // The first call closes the layout node opened at a0, and the second closes the group
            // opened with X(-1414388188); both must stay balanced.
            composer.p(true)
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
    }
}
