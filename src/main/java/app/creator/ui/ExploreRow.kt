/*
 * Adds one lazy list item per game when invoked on a LazyListScope, keying each item by the game's
 * id.
 */
package app.creator.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.events.RewardManager
import app.tournament.Game
import f0.typed

class ExploreRow(
    private val items: List<Game>,
    private val enabled: Boolean,
    private val onClick: (Game, Int) -> Unit,
    private val viewModel: RewardManager,
    private val coverSize: Long,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Keys must be unique within a lazy list, so two games sharing an id would fail.
        @Suppress("UNCHECKED_CAST")
        scope.items(items.size, key = { items[it].id },
            itemContent = f0.d_2(-1414388188, GridItemContent(items, enabled, onClick as (Any?, Any?) -> Any?, items, viewModel, coverSize), true).typed())
    }
}
