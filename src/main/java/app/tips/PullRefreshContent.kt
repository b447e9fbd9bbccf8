/*
 * Fills a pull-to-refresh box with a full-size lazy list of tips. TipListContent builds the list's
 * item content from the refresh, selection, row and dismiss callbacks and states, and that content
 * is kept across recompositions until one of its inputs changes. The LazyListState goes straight
 * to the list, so the caller owns the scroll position.
 */
package app.tips

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope

/** Content of the pull-to-refresh box: the tip list, padded at the bottom. */
class PullRefreshContent(
    val choices: LazyListState,
    val items: List<*>,
    val onRefresh: () -> Unit,
    val repository: RewardManager,
    val refreshingState: MutableState<*>,
    val key: String,
    val onSelect: Function1<*, *>,
    val selectedState: MutableState<*>,
    val onItemClick: Function1<*, *>,
    val scope: CoroutineScope,
    val rows: ArrayList<*>,
    val onRowChange: Function1<*, *>,
    val options: ArrayList<*>,
    val index: Int,
    val onDismiss: () -> Unit,
    val pullState: List<*>,
    val filterState: Function1<*, *>,
    val onChoose: MutableState<*>,
) {

    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // onChoose is passed in but is not a key, so a new onChoose on its own does not rebuild
        // the content.
        val content = remember(
            items, onRefresh, repository, refreshingState, key, onSelect, selectedState, onItemClick,
            scope, rows, onRowChange, options, index, onDismiss, pullState, filterState,
        ) {
            TipListContent(
                items, rows, options, index, onRefresh, repository, refreshingState, key, onSelect,
                selectedState, onItemClick, scope, onRowChange, onChoose, onDismiss, pullState, filterState,
            )
        }
        // The 28 dp bottom padding lets the last tip scroll clear of the box's bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = choices,
            contentPadding = PaddingValues(bottom = 28.dp),
            content = content,
        )
    }
}
