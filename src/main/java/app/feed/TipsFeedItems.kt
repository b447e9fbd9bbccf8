/*
 * Adds a feed's tips to a lazy list, one row for each tip in the current snapshot, keyed by the
 * tip's id. Each row is drawn by ItemRowContent, and a selected id is mapped back to its Tip for
 * onOpenTip.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppContainer
import app.model.Tip
import app.tips.ItemRowContent
import kotlinx.coroutines.CoroutineScope

/**
 * The tips of a feed (GameSectionContent.TipsFeed), each with the vote state that [tips] holds (which
 * [upvotedIds] and [upvoteCounts] are read from); a tap opens it through [onOpenTip]. The caller hands
 * [tips] as a MutableState.
 */
internal fun LazyListScope.tipsFeedItems(
    tips: State<List<Tip>>,
    scope: CoroutineScope,
    container: AppContainer,
    onOpenTip: (Tip) -> Unit,
    upvotedIds: State<Set<String>>,
    upvoteCounts: State<Map<String, Int>>,
) {
    // The rows through ItemRowContent: a tap opens the tip by its id, the vote runs RepositoryItemAction,
    // whose ConfigApplier writes the tip's new state (or, on a failure, the old one) into [tips]; a long
    // press holds the tip in the row's opened state.
    val list = tips.value
    // Stable id keys keep each row's remembered state with its tip when the list changes.
    items(list.size, key = { list[it].id }) { index ->
        val opened = remember { mutableStateOf<Any?>(null) }
        // Remembered per list snapshot, so the id is looked up among the tips shown; first throws
        // if none matches.
        val onSelect = remember(list) { { id: String -> onOpenTip(list.first { it.id == id }) } }
        ItemRowContent(list, "", onSelect, container, scope, LocalContext.current, tips as MutableState<*>, opened)(this, index)
    }
}
