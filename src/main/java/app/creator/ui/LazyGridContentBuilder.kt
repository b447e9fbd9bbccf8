/*
 * Fills a lazy grid scope with an optional header and then one interval of items. The header
 * becomes a single entry whose span is spanCount columns, and it sets scope.d. The items become an
 * interval of items.size entries, keyed by ItemKeys and typed by ItemTypes, each drawn by
 * GridCellContent with this builder's fields.
 */
package app.creator.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.events.RewardManager
import app.grid.ItemTypes
import app.keys.ItemKeys
import app.tournament.ColumnSpan

class LazyGridContentBuilder(
    val header: ((Any?, Any?) -> Any?)?,
    val items: List<*>,
    val spanCount: Int,
    val indexOffset: Int,
    val listState: LazyGridState,
    val pageSize: Int,
    val onItemClick: (Any?) -> Any?,
    val isVisible: MutableState<Boolean>,
    itemStats: MutableState<Map<String, app.model.PageStats>>,
    val rewardManager: RewardManager,
    val aspectRatio: Float,
    val highlight: Boolean
) : (Any?) -> Any? {
    /**
     * The constructor's MutableState is kept under the State type, and the same object is passed
     * on to GridCellContent.
     */
    val itemStats: State<Map<String, app.model.PageStats>> = itemStats

    override fun invoke(receiver: Any?): Any? {
        val scope = receiver as D.g
        val header = this.header
        val spanCount = this.spanCount
        if (header != null) {
            // Header spanning the configured column count.
            val span = ColumnSpan(spanCount, 1)
            val headerContent = I5.g(7, header)
            val headerLambda = f0.d_2(1555729807, headerContent, true)
            val intervals = scope.c
            val spanLambda = A.D0_2(2, span)
            val type = D.n_2(1, 3)
            val itemContent = C.i_2(1, headerLambda)
            val itemLambda = f0.d_2(-34608120, itemContent, true)
            // Adds exactly one entry, and scope.d is set only on this header path.
            intervals.a(1, D.e_2(null, spanLambda, type, itemLambda))
            scope.d = true
        }
        val keySelector = ItemKeys(25)
        val items = this.items
        val size = items.size
        val key = X.q0_2(19, keySelector, items)
        val type = ItemTypes(11, items)
        // indexOffset, pageSize and listState pass through unchanged for every cell.
        val cell = GridCellContent(items, indexOffset, listState, pageSize, spanCount, onItemClick, isVisible, itemStats, rewardManager, aspectRatio, highlight)
        val cellLambda = f0.d_2(1229287273, cell, true)
        // One interval covers all entries, so an empty list adds an interval of count 0 after any
        // header.
        scope.c.a(size, D.e_2(key, D.f_2.m, type, cellLambda))
        return Unit
    }
}
