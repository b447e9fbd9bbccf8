/*
 * Fills the explore screen's lazy list when invoked on a LazyListScope. It adds keyed items in a
 * fixed order: an optional hero, then trending, an optional 3D section, new games, category chips
 * and the creators row.
 */
package app.creator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.events.RewardManager
import app.tournament.Game

class ExploreScreenContent(
    private val hero: Game?,
    private val threeDItems: List<Game>,
    private val viewModel: RewardManager,
    private val onClick: (Game, Int) -> Unit,
    private val newItems: List<Game>,
    private val trendingState: State<Boolean>,
    private val threeDState: State<Boolean>,
    private val trendingItems: List<Game>,
    private val categories: List<String>,
    private val categoryState: State<Boolean>,
    private val creators: List<String>,
    private val creatorsScroll: State<Boolean>,
    private val creatorsContent: LazyListScope.() -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * The keys are constant strings, so each must stay distinct. Each call adds four to six items.
     */
    override fun invoke(scope: LazyListScope) {
        // The hero item is added only when a hero game exists.
        if (hero != null) {
            scope.item(key = "hero") {
                ExploreHero(hero, onClick)
            }
        }
        scope.item(key = "trending") {
            ExploreSection(viewModel, trendingItems, onClick, trendingState, 0)
        }
        // The 3D section is left out entirely when its list is empty, whereas trending and new are
        // always added, even when empty.
        if (threeDItems.isNotEmpty()) {
            scope.item(key = "3d") {
                ExploreSection(viewModel, threeDItems, onClick, trendingState, 1)
            }
        }
        scope.item(key = "new") {
            ExploreSection(viewModel, newItems, onClick, trendingState, 2)
        }
        scope.item(key = "cats") {
            GenreChips(categories)
        }
        scope.item(key = "creators") {
            CreatorsRow(creators, creatorsContent)
        }
    }
}
