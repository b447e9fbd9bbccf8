package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di.AppContainer
import app.model.Tip
import app.tips.StartupTask
import app.tips.TipCard
import kotlinx.coroutines.CoroutineScope

/**
 * The tips of a feed (GameSectionContent.TipsFeed), each shown with the vote state of
 * [upvotedIds] and [upvoteCounts]; a tap opens it through [onOpenTip]. A vote runs StartupTask (kind 0:
 * Content.feedScreen), whose ConfigApplier writes the tip's new state (or, on a failure, the old one) into [tips], which
 * the caller hands as a MutableState.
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
        val onVote = remember(container, scope, context, tip) { StartupTask(container, scope, context, tip, tips as MutableState<*>, 0) }
        TipCard(tip.copy(upvoted = upvoted, upvotes = count), onClick = { onOpenTip(tip) }, onVote = { onVote.invoke() })
    }
}
