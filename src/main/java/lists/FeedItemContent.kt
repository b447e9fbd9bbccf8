/*
 * Draws one feed row per index, passing an empty string and a remembered holder that starts as
 * null.
 */
package lists

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.tips.ArenaComposables
import app.tournament.ActivityItem

/** The feed list's rows (kind 1): one Arena feed row per activity item; a tap hands it to [onItemClick]. */
class FeedItemContent(
    val items: List<*>, val onItemClick: (Any?) -> Any?, val first: State<*>, val second: State<*>, val kind: Int,
) : (Any?, Int, X.o_2, Int) -> Unit {
    override fun invoke(itemScope: Any?, index: Int, composer: X.o_2, changed: Int) {
        // The item must be an ActivityItem and index in range, or this throws before anything is
        // drawn.
        val item = items[index] as ActivityItem
        X.runComposable(composer, changed) {
            // remember keeps the holder per row across recompositions.
            ArenaComposables.FeedRow(item, "", { onItemClick(it) }, remember { mutableStateOf<Any?>(null) })
        }
    }
}
