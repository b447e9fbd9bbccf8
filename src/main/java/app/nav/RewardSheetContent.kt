/*
 * Renders the reward sheet body as one column, choosing its content from the shared state: a
 * failure message with a retry button, a loading spinner, a no-rewards message, or one row per
 * reward offer. The caller passes state holders and callbacks through the constructor, and invoke
 * reads them each time it runs, so new values in rewards, loadFailed, selectedId or progress are
 * picked up on the next run. Per-row click and context callbacks are kept in composer slots and
 * rebuilt only when the values they capture change.
 */
package app.nav

import actions.ContextActions
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import callbacks.BoundCallbacks
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2
import components.Components
import handlers.OfferContextActions
import lists.RetryActions
import model.RewardOffer
import model.RewardProgress
import theme.AppColors

/**
 * The fields are read back with casts in invoke: rewards must hold a List of RewardOffer or null,
 * loadFailed a Boolean, selectedId a String or null, and progress a non-null Map from offer id to
 * RewardProgress. A value of any other type throws ClassCastException while the sheet is being
 * drawn.
 */
class RewardSheetContent(
    val rewards: MutableState<*>,
    val loadFailed: MutableState<*>,
    val reloadKey: MutableIntState,
    val enabled: Boolean,
    val onDismiss: () -> Any?,
    val onSelect: (Any?) -> Any?,
    val context: Context,
    val selectedId: MutableState<*>,
    val progress: MutableState<*>,
) : (androidx.compose.foundation.layout.ColumnScope, X.o_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheetScope: androidx.compose.foundation.layout.ColumnScope, composer: X.o_2, changed: Int) {
        // When this check fails, nothing is emitted and the else branch at the end calls
        // composer.R instead.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            val modifier = Modifier
            val padded = androidx.compose.foundation.layout.a_2.l(
                A.b_2.m(Components.withScroll(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), Components.rememberScroll(composer))),
                16f, 0.0f, 2
            )
            // The same 12 is used twice: as the column's last padding argument and again when the
            // retry label is built.
            val bottomSpace = 12f
            val columnModifier = androidx.compose.foundation.layout.a_2.n(padded, 0.0f, 0.0f, 0.0f, bottomSpace, 7)
            val measurePolicy = A.w_2.a(A.i_2.c, Alignment.Start, composer, 0)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = j0.a_2.c(composer, columnModifier)
            val factory = I0.j.b
            // Column node: create or reuse it, then apply policy, locals, key hash and modifier
            composer.a0()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = I0.j.f
            X.b_2.y(composer, measurePolicy, setMeasurePolicy)
            val setLocals = I0.j.e
            X.b_2.y(composer, locals, setLocals)
            val setKeyHash = I0.j.g
            if (composer.O || composer.L() != keyHash) {
                B3_2.t(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = I0.j.d
            X.b_2.y(composer, materialized, setModifier)
            // Null rewards mean no list has arrived yet. The && means loadFailed is only read
            // while rewards is null, so a leftover true flag is ignored once any list, even an
            // empty one, is present.
            val rewardList = rewards.value as List<*>?
            val empty = Composer.Empty
            if (rewardList == null && loadFailed.value as Boolean) {
                composer.X(717118484)
                Components.MessageText(d3.a_2.M(R.string.reward_load_failed, composer), 0L, composer, 0, 2)
                val retryLabel = A0.a_2.e(modifier, bottomSpace, composer, R.string.retry, composer)
                var onRetry = composer.L()
                // The retry callback wraps reloadKey and is created only while the slot still
                // holds Composer.Empty. Later runs reuse that same instance without comparing
                // anything.
                if (onRetry === empty) {
                    onRetry = RetryActions(reloadKey, 5)
                    composer.h0(onRetry)
                }
                RewardSheetButtons.PrimaryButton(retryLabel, true, false, onRetry as () -> Any?, composer, 3120, 4)
                composer.p(false)
            } else if (rewardList == null) {
                composer.X(-253952768)
                val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 40f, 1)
                val boxPolicy = A.p_2.d(Alignment.Center, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = j0.a_2.c(composer, boxModifier)
                // Centered box holding the loading spinner
                composer.a0()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, boxPolicy, setMeasurePolicy)
                X.b_2.y(composer, boxLocals, setLocals)
                if (composer.O || composer.L() != boxKeyHash) {
                    B3_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                X.b_2.y(composer, boxMaterialized, setModifier)
                val color = AppColors.accent
                T.t0_2.a(androidx.compose.foundation.layout.d_2.l(modifier, 28f), color, 2f, 0L, 0, composer, 390)
                // Each branch opens with composer.X and ends with composer.p(false). This branch
                // also calls p(true) after its inner box, mirroring the p(true) that follows the
                // outer column; keep these pairs matched when adding or moving branches.
                composer.p(true)
                composer.p(false)
            } else if (rewardList.isEmpty()) {
                // A non-null but empty list shows the no-rewards text, whatever loadFailed holds.
                composer.X(-253944282)
                Components.MessageText(d3.a_2.M(R.string.reward_none, composer), 0L, composer, 0, 2)
                composer.p(false)
            } else {
                composer.X(717767562)
                // Rows follow list order. An element that is not a RewardOffer throws at the cast.
                rewardList.forEachIndexed { index, item ->
                    val offer = item as RewardOffer
                    // An 18 spacer goes before every row except the first, so three offers get two
                    // gaps. Both paths call composer.X, with different keys, and then p(false).
                    if (index > 0) {
                        composer.X(-1742191617)
                        A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 18f))
                    } else {
                        composer.X(1819076737)
                    }
                    composer.p(false)
                    // A row is selected when selectedId holds the same id as the offer.
                    val selected = selectedId.value as String? == offer.id
                    // An offer with no entry in the progress map gets null, and that null is
                    // passed to its row as is.
                    val offerProgress = (progress.value as Map<*, *>)[offer.id] as RewardProgress?
                    val select = onSelect
                    // Using or instead of || evaluates both comparisons, so select and offer are
                    // both checked on every pass. The click callback is rebuilt when either one
                    // differs or when the slot is still empty.
                    val selectChanged = composer.g(select) or composer.g(offer)
                    var onClick = composer.L()
                    if (selectChanged || onClick === empty) {
                        onClick = BoundCallbacks(16, select, offer)
                        composer.h0(onClick)
                    }
                    val clickAction = onClick as () -> Any?
                    val ctx = context
                    // The offer context callback captures both the context and the offer, so a
                    // change in either one rebuilds it.
                    val offerChanged = composer.i(ctx) or composer.g(offer)
                    var offerAction = composer.L()
                    if (offerChanged || offerAction === empty) {
                        offerAction = OfferContextActions(6, ctx, offer)
                        composer.h0(offerAction)
                    }
                    val offerContextAction = offerAction as (Any?) -> Any?
                    val contextChanged = composer.i(ctx)
                    var contextAction = composer.L()
                    if (contextChanged || contextAction === empty) {
                        contextAction = ContextActions(ctx, 1)
                        composer.h0(contextAction)
                    }
                    val contextOnlyAction = contextAction as (Any?) -> Any?
                    Components.RewardOfferRow(
                        offer, selected, offerProgress, enabled, onDismiss,
                        clickAction, offerContextAction, contextOnlyAction, composer, 0
                    )
                }
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.R()
        }
    }
}
