/*
 * Composable building blocks for the tips and arena screens: a tournaments row with its header,
 * bottom-sheet action lists for a comment and for a game, a full-size tips feed and a single game
 * list row. None of them changes data itself. They read the State or MutableState holders they are
 * given and send taps back through callbacks, so the caller carries out each action. The sheets
 * extend ColumnScope, the feed extends BoxScope and the game row extends LazyItemScope, so each
 * must be called from inside that kind of parent layout.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.AppContainer
import app.feed.tipsFeedItems
import app.games.GameListItem
import app.model.Comment
import app.model.Game
import app.model.GameStats
import app.model.Tip
import app.model.Tournament
import app.share.copyGameLink
import app.ui.SectionHeader
import app.ui.components.SheetActionItem
import app.ui.components.buildCommentText
import app.ui.theme.AppColors
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a header with a see-all action above a horizontally scrolling row of tournament cards.
 * Every card receives the same joiningState holder, so all cards share one joining flag rather
 * than having one per tournament.
 */
@Composable
internal fun TournamentsSection(
    onSeeAll: () -> Unit,
    tournaments: List<Tournament>,
    container: AppContainer,
    joiningState: MutableState<Boolean>,
    currentUserId: String,
    onOpenTournament: (Tournament) -> Unit
) {
    SectionHeader(
        title = stringResource(R.string.arena_tournaments),
        emoji = "\ud83c\udfc6",
        actionLabel = stringResource(R.string.arena_see_all),
        onAction = onSeeAll,
        spacing = 6
    )
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        tournamentCards(tournaments, container, currentUserId, onOpenTournament, joiningState)
    }
}

/**
 * Shows a two-line preview of one comment above the actions that apply to it. Reply and like are
 * always offered. The like entry flips its icon and label on isLiked, so a liked comment shows a
 * filled heart with the unlike label. The author's own comments get only delete. Other comments
 * get report, plus block when the author id is non-empty. The sheet only calls the callbacks and
 * changes no comment state.
 */
@Composable
internal fun ColumnScope.CommentActionsSheet(
    comment: Comment,
    onReply: () -> Unit,
    onToggleLike: () -> Unit,
    onDelete: () -> Unit,
    onReport: () -> Unit,
    onBlock: () -> Unit
) {
    val username = comment.username
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = 12.dp)
    ) {
        // Preview of the comment the actions apply to
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(AppColors.SurfaceVariant)
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            val liked = comment.isLiked
            Text(
                text = username,
                color = AppColors.TextSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // buildCommentText formats the body, which is cut to two lines with an ellipsis so a
            // long comment does not push the actions down.
            Text(
                text = buildCommentText(comment.text),
                color = Color.White,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.height(6.dp))
        SheetActionItem(
            icon = Icons.AutoMirrored.Filled.Reply,
            label = stringResource(R.string.reply),
            onClick = onReply
        )
        SheetActionItem(
            icon = if (comment.isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            label = stringResource(if (comment.isLiked) R.string.unlike else R.string.like),
            onClick = onToggleLike
        )
        if (comment.isOwn) {
            SheetActionItem(
                icon = Icons.Filled.Delete,
                label = stringResource(R.string.delete_comment),
                tint = AppColors.Danger,
                onClick = onDelete
            )
        } else {
            SheetActionItem(
                icon = Icons.Filled.Flag,
                label = stringResource(R.string.report_comment),
                tint = AppColors.Danger,
                onClick = onReport
            )
            // Blocking needs a known author
            if (comment.userId.isNotEmpty()) {
                // The username fills the placeholder in the block_user string, so the label names
                // the author who will be blocked.
                SheetActionItem(
                    icon = Icons.Filled.Block,
                    label = stringResource(R.string.block_user, username),
                    tint = AppColors.Danger,
                    onClick = onBlock
                )
            }
        }
    }
}

/**
 * The store entry appears only when onGetFullGame is non-null. The store and game-page entries
 * dismiss the sheet before running their callback. Copy link copies first and then dismisses.
 * Report only sets showReportDialog to true and does not call onDismiss.
 */
@Composable
internal fun ColumnScope.GameActionsSheet(
    onGetFullGame: (() -> Unit)?,
    onDismiss: () -> Unit,
    onViewGamePage: () -> Unit,
    context: Context,
    game: Game,
    showReportDialog: MutableState<Boolean>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(bottom = 12.dp)
    ) {
        if (onGetFullGame != null) {
            SheetActionItem(
                icon = Icons.Filled.ShoppingCart,
                label = stringResource(R.string.store_get_full_game),
                tint = AppColors.Accent,
                onClick = {
                    onDismiss()
                    onGetFullGame()
                }
            )
        }
        SheetActionItem(
            icon = Icons.Filled.Info,
            label = stringResource(R.string.view_game_page),
            onClick = {
                onDismiss()
                onViewGamePage()
            }
        )
        SheetActionItem(
            icon = Icons.Filled.Link,
            label = stringResource(R.string.copy_link),
            onClick = {
                copyGameLink(context, game)
                onDismiss()
            }
        )
        SheetActionItem(
            icon = Icons.Filled.Flag,
            label = stringResource(R.string.report_game),
            tint = AppColors.Danger,
            onClick = { showReportDialog.value = true }
        )
    }
}

/**
 * Fills the enclosing box with a vertically scrolling tips list whose rows come from
 * tipsFeedItems. The State holders are passed through without reading their values here, so the
 * feed rows read tips, upvoted ids and counts themselves. The 28dp bottom padding leaves space
 * below the last row.
 */
@Composable
internal fun BoxScope.TipsFeed(
    tips: State<List<Tip>>,
    scope: CoroutineScope,
    container: AppContainer,
    upvotedIds: State<Set<String>>,
    upvoteCounts: State<Map<String, Int>>,
    onOpenTip: (Tip) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 28.dp)
    ) {
        tipsFeedItems(tips, scope, container, onOpenTip, upvotedIds, upvoteCounts)
    }
}

/**
 * Renders one game row. The play count is looked up in statsByGameId by game id and falls back to
 * 0 when that game has no stats. For example, a map holding only another game's id gives 0 here. A
 * tap passes both the game and the full games list to onGameClick, so the handler receives the
 * surrounding list too.
 */
@Composable
internal fun LazyItemScope.GameItem(
    container: AppContainer,
    game: Game,
    onGameClick: (Game, List<Game>) -> Unit,
    games: List<Game>,
    compact: MutableState<Boolean>,
    statsByGameId: MutableState<Map<String, GameStats>>
) {
    // Reading .value here makes the row recompose when compact mode or the stats map changes.
    val isCompact = compact.value
    val stats = statsByGameId.value[game.id]
    GameListItem(
        container,
        game,
        isCompact,
        stats?.playCount ?: 0,
        { onGameClick(game, games) }
    )
}
