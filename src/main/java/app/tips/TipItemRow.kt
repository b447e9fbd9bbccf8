package app.tips

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.ActivityItem
import app.tournament.ArenaState
import app.tournament.Message
import app.tournament.Tournament
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

// The tip row of ItemRowContent and the Arena list of PullRefreshContent, under the names they call.

/** Opens a tip by its id (kind 0) or puts it in a holder (kind 1): Http2ReaderTask as ItemRowContent names it. */
typealias ValueItemAction = Http2ReaderTask

/** A vote on a tip: StartupTask kind 0 (Content.feedScreen; ConfigApplier writes its state, or the rollback). */
typealias RepositoryItemAction = StartupTask

/**
 * A tip in a list: title (pinned marked), body, author with [label], replies and its vote. A tap runs
 * [onClick], a long press [onOpen], the vote [onAction].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TipItemRow(tip: Message, label: String, onClick: Function0<*>, onAction: Function0<*>, onOpen: Function0<*>) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(14.dp))
            .background(AppColors.card).combinedClickable(onLongClick = { onOpen() }) { onClick() }.padding(12.dp),
    ) {
        Text((if (tip.pinned) "📌 " else "") + tip.title, color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
        Text(tip.body, color = AppColors.textSecondary, fontSize = 14.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { AuthorMessage(tip.author, tip.mine, label) }
            if (tip.pending) UnderReviewBadge(Modifier.padding(end = 8.dp))
            Text(pluralStringResource(R.plurals.tips_replies_count, tip.replies, tip.replies), color = AppColors.textSecondary, fontSize = 12.sp)
            Spacer(Modifier.width(10.dp))
            ThumbsUpButton(tip.upvoted, tip.upvotes, !tip.pending, { onAction() })
        }
    }
}

/** The Arena home's list (FeedContentLambda) with the argument types that PullRefreshContent hands on. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun TipListContent(
    tournaments: List<*>, feedItems: ArrayList<*>, feedPageItems: ArrayList<*>, pageSize: Int, onRefresh: () -> Unit,
    repository: RewardManager, feedScope: MutableState<*>, userId: String, onTournamentClick: Function1<*, *>,
    feedStateHolder: MutableState<*>, onRivalClick: Function1<*, *>, scope: CoroutineScope, onFeedClick: Function1<*, *>,
    listState: MutableState<*>, onTipsRetry: () -> Unit, tips: List<*>, onTipClick: Function1<*, *>,
): LazyListScope.() -> Unit = FeedContentLambda(
    tournaments as List<Tournament>, feedItems as ArrayList<ActivityItem>, feedPageItems as ArrayList<ActivityItem>, pageSize,
    onRefresh, repository, feedScope, userId, onTournamentClick as (Tournament) -> Unit,
    feedStateHolder as MutableState<ArenaState>, onRivalClick as (Any?) -> Unit, scope, onFeedClick as (Any?) -> Unit,
    listState, onTipsRetry, tips, onTipClick as (Any?) -> Unit,
)
