package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import app.di.AppContainer
import app.model.Tip
import app.tips.TipCard
import app.tips.VoteActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The tips of a feed (GameSectionContent.TipsFeed), each shown with the vote state of
 * [upvotedIds] and [upvoteCounts]; a tap opens it through [onOpenTip], a vote runs VoteActionHandler.
 */
internal fun LazyListScope.tipsFeedItems(
    tips: State<List<Tip>>,
    scope: CoroutineScope,
    container: AppContainer,
    onOpenTip: (Tip) -> Unit,
    upvotedIds: State<Set<String>>,
    upvoteCounts: State<Map<String, Int>>,
) {
    items(tips.value, key = { it.id }) { tip ->
        val context = LocalContext.current
        val upvoted = tip.id in upvotedIds.value
        val count = upvoteCounts.value[tip.id] ?: tip.upvotes
        TipCard(tip.copy(upvoted = upvoted, upvotes = count), onClick = { onOpenTip(tip) }, onVote = {
            scope.launch { VoteActionHandler(container, tip.id, !upvoted, { _, _ -> }, upvoted, count, context)() }
        })
    }
}
