/*
 * Builds one tip row for a lazy list: it takes the tip at the given index, wraps the select,
 * repository and open callbacks in remembered handler objects, and passes all three with the label
 * to TipItemRow.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.events.RewardManager
// The list's entries are tips (FeedItem here), as in ListUpdater.
import app.tournament.Message as FeedItem
import kotlinx.coroutines.CoroutineScope

/** One row of the tip list, with its click and action handlers. */
class ItemRowContent(
    val items: List<FeedItem>,
    val label: String,
    val onSelect: Function1<*, *>,
    val repository: RewardManager,
    val scope: CoroutineScope,
    val context: Context,
    val textState: MutableState<*>,
    val checkedState: MutableState<*>,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items; the lazy list supplies it.
        val item = items[index]
        val onClick = remember(onSelect, item) { ValueItemAction(0, onSelect, item) }
        // This handler is rebuilt only when one of these keys changes, and textState is held as it
        // was at that time.
        val onAction = remember(repository, scope, context, item) {
            RepositoryItemAction(repository, scope, context, item, textState, 0)
        }
        val onOpen = remember(item) { ValueItemAction(1, item, checkedState, false) }
        TipItemRow(item, label, onClick, onAction, onOpen)
    }
}
