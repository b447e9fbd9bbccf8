/*
 * Supplies lazy list item content that forwards to SavedGamesContent. It adapts the two-argument
 * open callback into an index callback that always passes the whole captured games list together
 * with the tapped index.
 */
package app.arena2

import androidx.compose.foundation.lazy.LazyItemScope
import app.creator.ui.SavedGamesContent

/**
 * The Profile tab's saved-games entry (kind 4; creator/ui/PageListContent): the saved [games],
 * [onEmpty] from the empty notice, [onOpen] starting the player on them at the tapped index.
 */
class HomeSectionContent(
    val games: List<*>,
    val onEmpty: () -> Unit,
    val onOpen: Function2<*, *, *>,
    val onSecond: () -> Unit,
    val kind: Int,
) : (LazyItemScope, X.o_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: X.o_2, changed: Int) {
        val open = onOpen as (Any?, Any?) -> Any?
        SavedGamesContent(games, onEmpty, y5.c_2<Any?, Any?> { index -> open(games, index) }, onSecond, composer, changed)
    }
}
