/*
 * Renders one cell of a lazy grid of PageItem entries; invoke is called per cell with the item
 * scope, the index, the composer parameter and a changed bitmask. It derives its own flags from
 * that mask, keeps a per-cell MutableState and a ScrollHintEffect in composer slots, and hands the
 * effect over together with the current isVisible value. When run, that effect flips the state to
 * true after a delay staggered by position. The column count then picks one of two layouts: a
 * compact tile with a play-count row, or a column with preview, title and an author row with a
 * like count, each reading counts from itemStats by item id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.creator.ui

import A.m0_2
import T.L_2
import T.a1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.events.RewardManager
import app.model.PageItem
import app.model.PageStats
import app.theme.AppColors
import com.google.android.gms.internal.ads.B3_2
import kotlinx.coroutines.CoroutineScope
import q0.I_2

/**
 * Each constructor value is captured once and read on every invoke. items is cast element by
 * element to PageItem. indexOffset and pageSize are checked for change and passed into
 * ScrollHintEffect. columnCount selects the layout. aspectRatio reaches the preview in both
 * layouts, while highlight is forwarded only by the wide one.
 */
class PageItemRenderer(
    val items: List<*>,
    val indexOffset: Int,
    val listState: LazyGridState,
    val pageSize: Int,
    val columnCount: Int,
    val onItemClick: Function1<*, *>,
    val isVisible: MutableState<Boolean>,
    val itemStats: State<Map<String, PageStats>>,
    val rewardManager: RewardManager,
    val aspectRatio: Float,
    val highlight: Boolean
) : (LazyGridItemScope, Int, X.o_2, Int) -> Unit {

    /**
     * The body runs only when composer.O returns true for the derived flags; otherwise
     * composer.R() is called and items is never read. Each X(...) group call is closed by a
     * matching p(false), and each node begun with a0() by a p(true), so keep these pairs intact
     * when editing either branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: X.o_2, changed: Int) {
        // Shared by the play-count row of the compact tile and the author row of the wide layout.
        val centerVertically = j0.c_2.v
        var flags: Int
        // Only when the bits of 6 are clear in changed does the code consult composer.g(itemScope)
        // and add 4 or 2; otherwise changed is kept as is. Example: changed 0 gives flags 4 or 2.
        if ((changed and 6) == 0) {
            flags = (if (composer.g(itemScope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        // The 0x30 bits likewise get 32 or 16 from composer.e(index) only when changed leaves them
        // clear. With changed 0 and both calls true, flags ends at 36.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.e(index)) 32 else 16)
        }
        // Example: flags 36 makes the second argument true, since 36 and 0x93 is 0; flags 146
        // (bits 0x80, 0x10 and 0x2) makes it false.
        if (composer.O(flags and 1, (flags and 0x93) != 146)) {
            // Throws if the element is not a PageItem or if index lies outside items.
            val item = items[index] as PageItem
            composer.X(-1179447695)
            // The slot value is compared with the X.k_2.a sentinel. On a match, a MutableState
            // holding false is created and written back with h0; otherwise the stored object is
            // reused.
            var appearedSlot = composer.L()
            val empty = X.k_2.a
            if (appearedSlot === empty) {
                appearedSlot = X.b_2.t(java.lang.Boolean.FALSE)
                composer.h0(appearedSlot)
            }
            // Starts false, is set to true only by ScrollHintEffect, and its value is passed to
            // j4.d_2.c in both layouts.
            val hasAppeared = appearedSlot as MutableState<Boolean>
            val visible = isVisible.value
            // After masking, xor with 0x30 turns 0x30, 0x20, 0x10 and 0 into 0, 16, 32 and 48.
            // Only results above 32 let the guards for the effect and both click callbacks call
            // composer.e(index). A masked 0x20 counts as changed through their second test
            // instead.
            val indexFlags = (flags and 0x70) xor 0x30
            // Boolean or evaluates every operand, so e(indexOffset), g(listState) and e(pageSize)
            // always run. Switching to || would skip them once an earlier term is true.
            val effectChanged = (indexFlags > 32 && composer.e(index) || (flags and 0x30) == 32) or composer.e(indexOffset) or composer.g(listState) or composer.e(pageSize)
            // Read right after the hasAppeared slot. The stored effect is replaced whenever
            // effectChanged is true or the sentinel comes back.
            var effect = composer.L()
            if (effectChanged || effect === empty) {
                // Arguments are passed as (index, indexOffset). The item index lands in
                // ScrollHintEffect's itemIndex, and indexOffset lands in its offset.
                effect = ScrollHintEffect(index, indexOffset, listState, pageSize, isVisible, hasAppeared)
                // Storing the new instance lets a later pass with unchanged inputs reuse it, so it
                // keeps pointing at the same hasAppeared object.
                composer.h0(effect)
            }
            // The cast matches ScrollHintEffect, whose suspend (CoroutineScope) -> Unit type is
            // the same function type as a suspend lambda with a CoroutineScope receiver.
            X.b_2.f(composer, visible, effect as suspend CoroutineScope.() -> Unit)
            val statsByKey = itemStats.value
            val key = item.id
            val authorName = item.authorName
            // An id missing from the map leaves stats null, and both counts then fall back to 0.
            val stats = statsByKey[key]
            val modifier = j0.m_2.b
            // Compact tile for grids of three or more columns.
            if (columnCount >= 3) {
                // This group is closed by the final p(false) of the compact branch.
                composer.X(-1179061746)
                val clickChanged = composer.g(onItemClick)
                // Same index test as for the effect, plus the result of composer.g(onItemClick).
                // Both operands are always evaluated because of or.
                val callbackChanged = (indexFlags > 32 && composer.e(index) || (flags and 0x30) == 32) or clickChanged
                var onClick = composer.L()
                if (callbackChanged || onClick === empty) {
                    // The compact layout passes 0 as the last argument and the wide layout passes
                    // 1, with the same onItemClick and index.
                    onClick = IntCallbackAction(onItemClick as y5.c_2<Any?, Any?>, index, 0)
                    composer.h0(onClick)
                }
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, null, onClick as () -> Unit, 7)
                val boxPolicy = A.p_2.d(j0.c_2.l, false)
                // From reading P to the last y call, one node is set up. On the O path a node is
                // made with l(nodeConstructor), otherwise k0() runs; then the measure policy,
                // local map, key hash and modifier are applied in that order.
                val boxKeyHash = composer.P
                val boxLocalMap = composer.m()
                val boxModifier = j0.a_2.c(composer, clickableModifier)
                val nodeConstructor = I0.j.b
                composer.a0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = I0.j.f
                X.b_2.y(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = I0.j.e
                X.b_2.y(composer, boxLocalMap, setLocalMap)
                val setKeyHash = I0.j.g
                // The key hash is written when O is true or the slot value differs from
                // boxKeyHash, so an equal hash on later passes skips the write.
                if (composer.O || composer.L() != boxKeyHash) {
                    B3_2.t(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = I0.j.d
                X.b_2.y(composer, boxModifier, setModifier)
                // Gets the item, rewardManager.config, the hasAppeared value and a modifier built
                // with 1.0f and aspectRatio. The compact tile passes false where the wide layout
                // passes highlight.
                j4.d_2.c(item, rewardManager.config, hasAppeared.value,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), aspectRatio),
                        false, composer, 24640)
                val bottomStart = j0.c_2.r
                val overlayModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.a.a(modifier, bottomStart), 6f)
                val rowPolicy = m0_2.a(A.i_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowModifier = j0.a_2.c(composer, overlayModifier)
                composer.a0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, rowPolicy, setMeasurePolicy)
                X.b_2.y(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.L() != rowKeyHash) {
                    B3_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                X.b_2.y(composer, rowModifier, setModifier)
                // Built only when j4.d_2.e is null and then stored there, so later renders of any
                // cell reuse the same vector instead of rebuilding the path.
                var playIcon = j4.d_2.e
                if (playIcon == null) {
                    val iconBuilder = w0.e_2("Outlined.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = I_2(q0.p_2.b)
                    val path = c3.h_2()
                    path.h(10.0f, 8.64f)
                    path.f(15.27f, 12.0f)
                    path.f(10.0f, 15.36f)
                    path.k(8.64f)
                    path.h(8.0f, 5.0f)
                    path.l(14.0f)
                    path.g(11.0f, -7.0f)
                    path.f(8.0f, 5.0f)
                    path.a()
                    w0.e_2.a(iconBuilder, path.a, 0, fill)
                    playIcon = iconBuilder.b()
                    j4.d_2.e = playIcon
                }
                val white = q0.p_2.c
                L_2.b(playIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 16f), white, composer, 3504, 0)
                // Example: with no stats entry, h4.a_2.s receives 0.
                a1_2.b(h4.a_2.s(stats?.playCount ?: 0), null, white, h4.a_2.u(12), X0.r_2.r, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 200064, 0, 131026)
                // The first p(true) closes the row, the second closes the box node, and p(false)
                // ends the group opened at the top of this branch.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            } else {
                // Wide layout, used when columnCount is 2 or less, including 0 and negative
                // values.
                composer.X(-1178304106)
                val clickChanged = composer.g(onItemClick)
                val callbackChanged = (indexFlags > 32 && composer.e(index) || (flags and 0x30) == 32) or clickChanged
                var onClick = composer.L()
                if (callbackChanged || onClick === empty) {
                    onClick = IntCallbackAction(onItemClick as y5.c_2<Any?, Any?>, index, 1)
                    composer.h0(onClick)
                }
                val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, null, onClick as () -> Unit, 7)
                // This column node holds the preview, the title and the author row, in that order,
                // all under the click modifier.
                val columnPolicy = A.w_2.a(A.i_2.c, j0.c_2.x, composer, 0)
                val columnKeyHash = composer.P
                val columnLocalMap = composer.m()
                val columnModifier = j0.a_2.c(composer, clickableModifier)
                val nodeConstructor = I0.j.b
                composer.a0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = I0.j.f
                X.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = I0.j.e
                X.b_2.y(composer, columnLocalMap, setLocalMap)
                val setKeyHash = I0.j.g
                if (composer.O || composer.L() != columnKeyHash) {
                    B3_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = I0.j.d
                X.b_2.y(composer, columnModifier, setModifier)
                // Unlike the compact tile, the preview modifier is also wrapped by d3.a_2.p with
                // I.e_2.b(10f), and highlight is forwarded.
                j4.d_2.c(item, rewardManager.config, hasAppeared.value,
                        d3.a_2.p(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.d(modifier,
                        1.0f), aspectRatio), I.e_2.b(10f)), highlight, composer, 64)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
                // Title text uses q0.p_2.c, the same colour as the compact tile's white.
                a1_2.b(item.title, null, q0.p_2.c, h4.a_2.u(15), X0.r_2.r, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        null, composer, 200064, 3120, 120786)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 4f))
                val rowPolicy = m0_2.a(A.i_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowModifier = j0.a_2.c(composer, modifier)
                composer.a0()
                if (composer.O) {
                    composer.l(nodeConstructor)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, rowPolicy, setMeasurePolicy)
                X.b_2.y(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.L() != rowKeyHash) {
                    B3_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                X.b_2.y(composer, rowModifier, setModifier)
                // One value feeds both the size argument of h4.a_2.d and its d_2.l modifier,
                // keeping the two equal; change them together.
                val avatarSize = 20f
                h4.a_2.d(authorName, avatarSize, androidx.compose.foundation.layout.d_2.l(modifier, avatarSize), AppColors.accent, composer, 432, 0)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, 6f))
                val secondaryColor = AppColors.secondaryText
                val labelSize = h4.a_2.u(13)
                if (!(1.0f > 0.0)) {
                    B.a_2.a("invalid weight; must be greater than zero")
                }
                // LayoutWeightElement(1.0f, true) gives the name the row's remaining width, so the
                // icon and like count stay at the end of the row however long the name is.
                a1_2.b(authorName, LayoutWeightElement(1.0f, true), secondaryColor, labelSize, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, null, composer, 3072, 3120, 120816)
                L_2.b(app.analytics.D_2.B(), null, androidx.compose.foundation.layout.d_2.l(modifier, 14f), secondaryColor, composer, 432, 0)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, 3f))
                a1_2.b(h4.a_2.s(stats?.likeCount ?: 0), null, secondaryColor, h4.a_2.u(13), null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3072, 0, 131058)
                // Closes the row, then the column, then the group opened at the top of this
                // branch.
                composer.p(true)
                composer.p(true)
                composer.p(false)
            }
            // Closes the group opened before the hasAppeared slot, after either layout has run.
            composer.p(false)
        } else {
            composer.R()
        }
    }
}
