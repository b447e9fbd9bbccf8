package app.creator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.events.RewardManager
import app.tournament.Game2

class ExploreRow(
    private val items: List<Game2>,
    private val enabled: Boolean,
    private val onClick: (Game2, Int) -> Unit,
    private val viewModel: RewardManager,
    private val categoryId: Long,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by id, so ids must be unique in the list. Lazy lists throw on duplicate
        // keys.
        scope.items(items, key = { it.id }) { g ->
            ExploreRowItem(g, enabled, onClick, viewModel, categoryId)
        }
    }
}
