/*
 * Draws the feed's game pager and the sheets it opens. FeedPager pages through the games, keeps
 * the current game's WebView through the view manager, reads the player's liked, saved, followed
 * and stats flows and the catalog's counts, and shows at most one sheet, chosen by the shared
 * sheet and sheetGame states that the rail's holders set. The comments sheet loads a game's
 * comments into a CommentsState, drops blocked authors, groups the rest into threads and opens an
 * actions sheet for the comment a row tap stores, from which like, delete, report, block and reply
 * start.
 */
@file:JvmName("CommentsScreenKt")

package app.comments

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.tips.CommentActionsSheet as CommentActionsContent
import app.tips.TipActionCoroutine
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.events.RewardManager
import app.actions.ActionCoroutine
import app.tabs.SwitchLambda
import app.tournament.ui.ScreenshotCaptureTask
import app.game.webview.PageState
import app.theme.AppColors
import app.tournament.CatalogGame
import app.tournament.GameStats
import app.tournament.Leaderboard
import app.tournament.RemoteComment
import app.tournament.ReportReason
import app.common.formatCount
import f0.typed
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Base of the shareable links (the deep links MainActivity opens). */
private const val LINK_BASE = "https://arcade.example"

/** The shareable link of a game. */
fun gameLink(gameId: String): String = "$LINK_BASE/g/$gameId"

/** The feed's sheets; at most one is open. */
private enum class FeedSheet { Comments, Leaderboard, More }

/** The game of one feed sheet as a holder: setting it opens that sheet for the game (the rail's buttons). */
private class SheetGameState(
    val sheet: MutableState<FeedSheet?>, val game: MutableState<CatalogGame?>, val kind: FeedSheet,
) : MutableState<CatalogGame?> {
    /**
     * Reads as null unless this holder's kind is the open sheet, so of the three holders sharing
     * one game state only the open one reports a game; setting any value, null too, stores it and
     * switches the open sheet to this kind.
     */
    override var value: CatalogGame?
        get() = game.value.takeIf { sheet.value == kind }
        set(value) { game.value = value; sheet.value = kind }
    override fun component1() = value
    /**
     * The destructured setter writes through value, so it also opens this holder's sheet.
     */
    override fun component2(): (CatalogGame?) -> Unit = { value = it }
}

/**
 * The feed's game pager: one full-screen page per game in [games]. The current page's game runs in
 * its WebView (kept by [viewModel]'s GameViewManager, which this pager owns while it is shown), with
 * the title and creator overlay at the bottom and the [ActionRail] on the right.
 *
 * [onOpenCreator] gets a creator handle, [onOpenPremium] the id of a teaser game whose page asked
 * for the premium tab, [onImmersive] whether the game is being played (the caller hides its chrome),
 * [onOpenTournament] a tournament id, and [onOpenDetails] the id of the game whose title was tapped.
 * [bottomPadding] (in dp) keeps the overlay above the caller's bottom bar.
 */
@Composable
fun FeedPager(
    viewModel: RewardManager,
    games: List<CatalogGame>,
    pagerState: PagerState,
    onOpenCreator: (String) -> Unit,
    onOpenPremium: (String) -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Float = 0f,
    onImmersive: (Boolean) -> Unit = {},
    onOpenTournament: (String) -> Unit = {},
    onOpenDetails: (String) -> Unit = {},
) {
    val manager = viewModel.viewManager
    // The pager itself is the owner of the manager's selection while it is composed.
    val owner = remember { Any() }
    // Clamps the page into the list: page 7 of 5 games selects index 4, and an empty list gives
    // the range 0..0, where getOrNull returns null.
    val selected = games.getOrNull(pagerState.currentPage.coerceIn(0, (games.size - 1).coerceAtLeast(0)))
    // The current page's game and its neighbours get their views (ActionCoroutine case 9). The page
    // is read when the effect runs: once measured, a new list has the pager on the same game.
    val page = pagerState.currentPage.coerceIn(0, (games.size - 1).coerceAtLeast(0))
    LaunchedEffect(games, page) {
        val current = pagerState.currentPage.coerceIn(0, (games.size - 1).coerceAtLeast(0))
        // Skipped for an empty list, since the clamped index 0 has no game.
        if (games.isNotEmpty()) ActionCoroutine(current, manager, owner, pagerState, games)(this)
    }
    DisposableEffect(manager) {
        // DisposeAction is the effect's result; it runs with this pager's owner token when the
        // pager leaves composition or the manager changes.
        DisposeAction(manager, owner, 0)
    }
    // While the current game is played, the bars hide and the screen stays on (SwitchLambda kind 6).
    if (selected?.let { manager.findView(it) }?.playing?.value == true) {
        val view = LocalView.current
        DisposableEffect(view) { SwitchLambda(6, view).invoke(this) as DisposableEffectResult }
    }
    // A teaser game's page asks for the premium tab; only games of this pager are followed.
    val gamesState = remember { mutableStateOf<List<CatalogGame>?>(null) }
    // Written on every recomposition, so the long-running collector below reads the current list
    // and callback without being restarted.
    gamesState.value = games
    val premiumTarget = remember { mutableStateOf<((String) -> Unit)?>(null) }
    premiumTarget.value = onOpenPremium
    val flag = remember { mutableStateOf<Any?>(null) }
    // Keyed on the manager only, so the collection keeps running across list and callback changes
    // and stops when the pager leaves composition.
    LaunchedEffect(manager) {
        @Suppress("UNCHECKED_CAST")
        viewModel.ticketChannel.collect(
            SelectionCollector(manager, owner, premiumTarget as MutableState<Any?>, gamesState as MutableState<Any?>, flag)
        )
    }
    // Leaving a page ends the immersive mode of the one before.
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page when collection starts and then only when the page
        // changes, so onImmersive(false) also runs once on entry.
        snapshotFlow { pagerState.currentPage }.collect { onImmersive(false) }
    }

    val userStore = viewModel.userStore
    val liked by userStore.likedFlow.collectAsState()
    val saved by userStore.savedOrderedFlow.collectAsState()
    // followed and ranks stay State objects and go to the rail whole, so the rail reads their
    // latest values itself.
    val followed = userStore.followedFlow.collectAsState()
    val ranks = viewModel.records.collectAsState()
    val records by userStore.statsFlow.collectAsState()
    val counts by viewModel.catalog.extraCounts.collectAsState()
    val changes by viewModel.catalog.stats.collectAsState()
    // The open sheet and its game are separate states: closing clears only sheet, so sheetGame
    // keeps the last game until a holder sets another.
    val sheet = remember { mutableStateOf<FeedSheet?>(null) }
    val sheetGame = remember { mutableStateOf<CatalogGame?>(null) }
    val context = LocalContext.current

    VerticalPager(
        state = pagerState,
        modifier = modifier.fillMaxSize().background(Color.Black),
        // The page count may run ahead of the list for a frame while the catalog changes.
        key = { games.getOrNull(it)?.id ?: it },
    ) { page ->
        val game = games.getOrNull(page) ?: return@VerticalPager
        // Compared with the pager's own current page, so at most one page is current.
        val isCurrent = page == pagerState.currentPage
        // Each count combines the catalog's value with the local change through GameStats' plus, a
        // missing entry on either side counting as an empty GameStats.
        val stats = (counts[game.id] ?: GameStats()) + (changes[game.id] ?: GameStats())
        val isLiked = game.id in liked
        val isSaved = game.id in saved
        Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom)))) {
            // GamePage asks for a WebView only when this page is current; other pages draw the
            // poster alone.
            GamePage(viewModel, game, isCurrent)
            // The end padding of 88 dp keeps the title clear of the rail at the right edge, and
            // both sit bottomPadding above the caller's bar.
            GameOverlay(
                game = game,
                onOpenCreator = { onOpenCreator(game.creatorHandle) },
                onOpenDetails = { onOpenDetails(game.id) },
                modifier = Modifier.align(Alignment.BottomStart)
                    .padding(start = 16.dp, end = 88.dp, bottom = bottomPadding.dp + 20.dp),
            )
            // The rail, drawn by its own content; the local shares count with the server's.
            Box(Modifier.align(Alignment.BottomEnd).padding(end = 6.dp, bottom = bottomPadding.dp + 16.dp)) {
                // The share count adds the player's own recorded shares to the server's: 10 from
                // the server and 2 recorded show 12. Each SheetGameState holder, when set to a
                // game, opens its own sheet for that game.
                val rail: @Composable () -> Unit = f0.d_2(-1184460389, BrowserScreenLambda(
                    game, stats.copy(shareCount = stats.shareCount + (records[game.id]?.shares ?: 0)), isLiked, isSaved,
                    { handle: String -> onOpenCreator(handle) }, userStore, viewModel, context, followed, ranks,
                    SheetGameState(sheet, sheetGame, FeedSheet.Comments), SheetGameState(sheet, sheetGame, FeedSheet.Leaderboard),
                    SheetGameState(sheet, sheetGame, FeedSheet.More),
                ), true).typed()
                rail()
            }
            // The run result overlay is drawn only over the current page; its leaderboard action
            // opens the leaderboard sheet for this game.
            if (isCurrent) {
                RunResultOverlay(
                    viewModel, game, { sheetGame.value = game; sheet.value = FeedSheet.Leaderboard }, onOpenTournament, onOpenPremium,
                    Modifier.align(Alignment.BottomStart).padding(bottom = bottomPadding.dp + 120.dp),
                )
            }
        }
    }

    val open = sheetGame.value
    val close = { sheet.value = null }
    // A sheet shows only while a game is set and sheet names a kind; after close the kind is null
    // and nothing is drawn, though sheetGame still holds the game.
    if (open != null) {
        when (sheet.value) {
            FeedSheet.Comments -> CommentThreadSection(viewModel, open, close)
            FeedSheet.Leaderboard -> LeaderboardSheet(viewModel, open, close)
            // The More sheet is the profile dialog; its last callback does nothing.
            FeedSheet.More -> showProfileDialog(open, { onOpenCreator(open.creatorHandle) }, close, {})
            null -> {}
        }
    }
}

/**
 * The running game of one page: its WebView while it is the current page, over the game's last
 * preview (else its cover). While its game is played, a capture becomes the game's preview (at
 * most once a day).
 */
@Composable
private fun GamePage(viewModel: RewardManager, game: CatalogGame, isCurrent: Boolean) {
    // Non-current pages never ask the manager for a view, so controller, webView and playing are
    // all empty for them.
    val controller = if (isCurrent) viewModel.viewManager.findView(game) else null
    val webView = controller?.webViewState?.value
    val playing = controller?.playing?.value == true
    val previews = viewModel.previews
    if (webView != null) {
        // Keyed on the WebView and the play state, so the capture task restarts each time playing
        // turns on or off.
        LaunchedEffect(webView, playing) {
            // The game's area in the window is that of the frame hosting its WebView.
            val area = { (webView.parent as? View)?.let { host -> Rect().takeIf { host.getGlobalVisibleRect(it) } } }
            ScreenshotCaptureTask(playing, previews, game, area, webView).invoke(this)
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The poster lies under the WebView; its last argument is true only while there is no
        // WebView.
        GameComposables.drawGamePoster(game, previews.cachedPreview(game.id), 0, webView == null)
        if (webView != null) {
            WebViewHost(webView, Modifier.fillMaxSize(), true)
        }
        // Loading and Crashed are drawn over the game; any other state, or no controller, adds
        // nothing.
        when (controller?.pageState) {
            PageState.Loading -> CircularProgressIndicator(color = Color.White, strokeWidth = 2.dp)
            PageState.Crashed -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.game_error_generic), color = Color.White)
                // Retry hands the crashed controller to ReleaseHandleAction.
                TextButton(onClick = { ReleaseHandleAction(controller, 0).invoke() }) {
                    Text(stringResource(R.string.retry), color = AppColors.accent)
                }
            }
            else -> {}
        }
    }
}

/** Title, creator and description at the bottom of a page. */
@Composable
private fun GameOverlay(game: CatalogGame, onOpenCreator: () -> Unit, onOpenDetails: () -> Unit, modifier: Modifier) {
    Column(modifier) {
        // The creator handle is shown with an @ and opens the creator; the title below opens the
        // details.
        Text(
            "@" + game.creatorHandle,
            modifier = Modifier.clickable(onClick = onOpenCreator),
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            game.title,
            modifier = Modifier.clickable(onClick = onOpenDetails),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A blank description takes no line; a long one stops at two lines with an ellipsis.
        if (game.description.isNotBlank()) {
            Text(
                game.description,
                color = Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// ── Comments sheet ─────────────────────────────────────────────────────────────────────────────

/** Load state of the comments sheet. */
sealed interface CommentsState : CommentsLoadState {
    data object Loading : CommentsState
    data object Failed : CommentsState
}

/** A top-level comment and its replies, oldest first. */
data class CommentThread(val root: RemoteComment, val replies: List<RemoteComment>)

/** Groups a flat comment list into threads; replies whose parent is missing are dropped. */
fun threadsOf(comments: List<RemoteComment>): List<CommentThread> {
    /**
     * Replies are grouped by parent id and looked up by root id only, so a reply to a reply, or to
     * a missing root, is dropped. Roots keep the input order; each thread's replies are sorted by
     * FieldComparator(3).
     */
    val byParent = comments.filter { it.parentId != null }.groupBy { it.parentId }
    return comments.filter { it.parentId == null }
        .map { root -> CommentThread(root, byParent[root.id].orEmpty().sortedWith(app.arena2.FieldComparator(3))) }
}

/** The error text of a failed request, or the given fallback. */
fun failureMessage(context: Context, error: Throwable, fallback: Int): String =
    error.message?.takeIf { it.isNotBlank() && error !is java.io.IOException } ?: context.getString(fallback)

/**
 * The comments sheet of [game] (GET /api/v1/games/{id}/comments): the state holders that
 * [CommentsSheetContent] draws from, in a bottom sheet; the threads leave out blocked authors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentThreadSection(viewModel: RewardManager, game: CatalogGame, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every new sheet starts at Loading; loadComments below moves it on.
    val state = remember { mutableStateOf<CommentsState>(CommentsState.Loading) }
    // Bumping retry restarts the load effect.
    val retry = remember { mutableIntStateOf(0) }
    val replyTo = remember { mutableStateOf<RemoteComment?>(null) }
    val highlighted = remember { mutableStateOf<Int?>(null) }
    val scrollToBottom = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val blocked by viewModel.userStore.blockedFlow.collectAsState()
    // Reruns on a new game id or retry count; loadComments writes its result into state.
    LaunchedEffect(game.id, retry.intValue) { loadComments(viewModel, game, state) }
    // Remembered per context, so rows get the same toast callback across recompositions.
    val toast: (String) -> Unit = remember(context) { ActionCallback(context, 0) }
    // Null until loaded. Blocked authors are filtered out before threading, so a blocked author's
    // root goes and threadsOf then drops its replies, which have no parent left.
    val comments = (state.value as? Loaded)?.comments
        ?.filter { c -> blocked.none { it.id == c.authorKey } }?.let(::threadsOf)
    val keyboard = LocalSoftwareKeyboardController.current
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.sheetBackground,
    ) {
        // CommentsSheetContent is built from the sheet's shared states and invoked with the
        // sheet's column scope.
        @Suppress("UNCHECKED_CAST")
        CommentsSheetContent(
            comments, scope, viewModel, viewModel.userStore, toast, context, keyboard,
            state as MutableState<CommentsLoadState>, retry, focusRequester, replyTo, highlighted, scrollToBottom, sending,
        )(this)
    }
    // A row's tap selects its comment (CommentListItemContent) into the same holder.
    @Suppress("UNCHECKED_CAST")
    val selected = highlighted as MutableState<Any?>
    (selected.value as? RemoteComment)?.let {
        // The actions sheet gets the same states as the comments list, so what it changes shows in
        // the list.
        CommentActionsSheet(viewModel, game, it, scope, state, toast, selected, replyTo, keyboard, focusRequester)
    }
}

/** One comment row: author, text, reply, and the like count; the more button opens its actions. */
@Composable
fun commentItem(comment: RemoteComment, isRoot: Boolean, onReply: () -> Unit, onLike: () -> Unit, onMore: () -> Unit) {
    // Replies start at 56 dp against 16 dp for a root, and get a smaller avatar.
    Row(
        Modifier.fillMaxWidth().padding(start = if (isRoot) 16.dp else 56.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            Modifier.size(if (isRoot) 32.dp else 24.dp).clip(CircleShape).background(AppColors.tagBackground),
            contentAlignment = Alignment.Center,
        ) {
            // The avatar shows the author's first character uppercased; an empty name shows a
            // question mark.
            Text(comment.author.firstOrNull()?.uppercase() ?: "?", color = Color.White, fontSize = 12.sp)
        }
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            // A tap on the author or the text (not on Reply) opens the actions, through PointerHandler.
            val onTap = rememberUpdatedState(y5.a_2<Unit> { onMore() }) as MutableState<*>
            // Keyed on the comment id, so the handler restarts only when the row shows another
            // comment.
            Column(Modifier.fillMaxWidth().pointerInput(comment.id, PointerHandler(onTap, 0))) {
                Text(comment.author, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
                Text(comment.text, color = Color.White, style = MaterialTheme.typography.bodyMedium)
            }
            Text(
                stringResource(R.string.reply),
                Modifier.clickable(onClick = onReply).padding(vertical = 4.dp),
                color = AppColors.textMuted, style = MaterialTheme.typography.labelMedium,
            )
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The heart is filled in the danger color when liked, and its description names the
            // action a tap would take.
            IconButton(onClick = onLike, modifier = Modifier.size(32.dp)) {
                Icon(
                    if (comment.liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    stringResource(if (comment.liked) R.string.unlike else R.string.like),
                    tint = if (comment.liked) AppColors.Danger else AppColors.textMuted,
                    modifier = Modifier.size(18.dp),
                )
            }
            // The count is hidden at zero.
            if (comment.likes > 0) Text(formatCount(comment.likes), color = AppColors.textMuted, fontSize = 11.sp)
        }
    }
}

/** Like or unlike a comment: TipActionCoroutine's like shows the server's count, a failure toasts. */
fun toggleCommentLike(
    scope: CoroutineScope,
    viewModel: RewardManager,
    comment: RemoteComment,
    state: MutableState<CommentsState>,
    context: Context,
    toast: (String) -> Unit,
) {
    // Asks for the opposite of the current liked flag; the request and the state update run in
    // TipActionCoroutine, launched so the tap returns at once.
    scope.launch { TipActionCoroutine(viewModel, comment, !comment.liked, toast, context, state, 1).run() }
}

/** The list without [comment] and its replies. */
@Suppress("UNCHECKED_CAST")
fun removeComment(list: List<RemoteComment>, comment: RemoteComment): List<RemoteComment> =
    UserListFilter(comment, 0).invoke(list) as List<RemoteComment>

/** Drops [comment] and its replies from the loaded list in [state] (else from [list]); the number removed. */
@Suppress("UNCHECKED_CAST")
fun removeComment(list: List<RemoteComment>, state: MutableState<Any?>, comment: RemoteComment): Int {
    // Prefers the loaded list in state; otherwise the given list is used, and state becomes Loaded
    // either way.
    val current = (state.value as? Loaded)?.comments ?: list
    val left = removeComment(current, comment)
    state.value = Loaded(left)
    // The count is the size difference, so it is 0 when the comment was not in the list.
    return current.size - left.size
}

/**
 * The actions sheet of the selected [comment] (app.tips.CommentActionsSheet): reply, like, delete
 * (own), report and block the author (others); clearing [selected] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommentActionsSheet(
    viewModel: RewardManager,
    game: CatalogGame?,
    comment: RemoteComment,
    scope: CoroutineScope,
    state: MutableState<CommentsState>,
    toast: (String) -> Unit,
    selected: MutableState<Any?>,
    replyTarget: MutableState<*>,
    keyboard: SoftwareKeyboardController?,
    focus: FocusRequester,
) {
    val context = LocalContext.current
    // Clearing the selection closes this sheet, since the caller draws it only while a comment is
    // selected.
    val onDismiss = { selected.value = null }
    // Remembered here, so the report dialog's open flag is dropped when the actions sheet leaves
    // composition.
    val reportOpen = remember { mutableStateOf(false) }
    // While open, the report dialog replaces the actions sheet; without a game the dialog never
    // shows and the actions stay.
    if (reportOpen.value && game != null) {
        val list = (state.value as? Loaded)?.comments.orEmpty()
        // Adapts toast to the callback type RetryRequestHandler takes.
        val message = y5.c_2<Any?, Any?> { toast(it as String) }
        // Dismissing the dialog clears the selection, which closes the actions with it.
        reportCommentDialog(comment, onDismiss, RetryRequestHandler(scope, selected, viewModel, comment, game, message, context, list, state))
        return
    }
    // Reply clears the selection before focusing the input, and Delete without a game only closes
    // the sheet.
    CommentActionsModal(
        comment,
        onReply = { onDismiss(); ReplyAction(keyboard, comment, replyTarget, focus)() },
        onToggleLike = LoadAction(comment, selected, scope, state, viewModel, toast, context) as () -> Unit,
        onDelete = {
            if (game == null) onDismiss()
            else LaunchAction(scope, selected, viewModel, comment, game, toast, context, (state.value as? Loaded)?.comments.orEmpty(), state, replyTarget).invoke()
        },
        onReport = { reportOpen.value = true },
        onBlock = LoadAction(scope, selected, viewModel, comment, toast, context, state) as () -> Unit,
        onDismiss = onDismiss,
    )
}

/** The actions sheet of [comment] ([CommentActionsContent] in a bottom sheet). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommentActionsModal(
    comment: RemoteComment, onReply: () -> Unit, onToggleLike: () -> Unit, onDelete: () -> Unit,
    onReport: () -> Unit, onBlock: () -> Unit, onDismiss: () -> Unit,
) {
    // Dismissing the modal only calls onDismiss; in CommentActionsSheet that clears the selection.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.sheetBackground) {
        CommentActionsContent(comment, onReply, onToggleLike, onDelete, onReport, onBlock)
    }
}

/** [CommentActionsModal], flat form (ScreenContentLambda). */
fun commentActions(
    comment: RemoteComment, onReply: Function0<*>, onToggleLike: Function0<*>, onDelete: Function0<*>, onReport: Function0<*>,
    onBlock: Function0<*>, onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // The untyped callbacks are wrapped so their results are dropped.
    val content: @Composable () -> Unit = {
        CommentActionsModal(comment, { onReply() }, { onToggleLike() }, { onDelete() }, { onReport() }, { onBlock() }, { onDismiss() })
    }
    X.runComposable(composer, changed, content)
}

/**
 * The report dialog of a comment: ReportLambda kind 5 draws its reasons, note field and footer;
 * Report (ComposableContent tag 2) sends once a reason is picked, the note being optional.
 */
@Composable
fun reportCommentDialog(comment: RemoteComment, onDismiss: () -> Unit, onSubmit: (ReportReason, String) -> Unit) {
    // Held as Any? and cast when read; a null reason keeps Report disabled, and the note starts
    // empty.
    val reason = remember { mutableStateOf<Any?>(null) }
    val note = remember { mutableStateOf<Any?>("") }
    // The text slot is rebuilt only for a new comment, while reason and note are remembered
    // without a key and keep their values across one.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = AppColors.dialogBackground,
        title = { Text(stringResource(R.string.report_comment), color = Color.White) },
        text = remember(comment) { f0.d_2(-22950376, app.arena2.ReportLambda(5, comment, reason, note), true) }.typed(),
        confirmButton = {
            TextButton(
                onClick = { (reason.value as ReportReason?)?.let { onSubmit(it, note.value as String) } },
                enabled = reason.value != null,
                content = remember { f0.d_2(-1163040947, app.arena2.ComposableContent(reason, 2), true) }.typed(),
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel), color = AppColors.textSecondary) }
        },
    )
}

// ── Leaderboard sheet ──────────────────────────────────────────────────────────────────────────

/** Load state of the leaderboard sheet. */
sealed interface LeaderboardState {
    data class Loaded(val leaderboard: Leaderboard) : LeaderboardState

    /**
     * Loading and Failed are top-level objects reached through the companion, so callers can write
     * LeaderboardState.Loading as if it were nested.
     */
    companion object {
        val Loading = LeaderboardLoading
        val Failed = LeaderboardFailed
    }
}

data object LeaderboardLoading : LeaderboardState
data object LeaderboardFailed : LeaderboardState
typealias LeaderboardLoaded = LeaderboardState.Loaded

/** The game leaderboard sheet: [showLeaderboardSheet] hosts it. */
@Composable
fun LeaderboardSheet(viewModel: RewardManager, game: CatalogGame, onDismiss: () -> Unit) {
    showLeaderboardSheet(viewModel, game, onDismiss)
}

/** The blocked users sheet of the app (the creator screens' [app.creator.ui.BlockedUsersSheet]). */
@Composable
fun BlockUserDialog(viewModel: RewardManager, onDismiss: () -> Unit) {
    app.creator.ui.BlockedUsersSheet(viewModel, onDismiss)
}

/** Fades [content] in and out with [visible] ([app.premium.ui.AnimatedVisibilityWrapper]). */
@Composable
fun AnimatedVisibilityWrapper(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    app.premium.ui.AnimatedVisibilityWrapper(visible, modifier, content)
}

/** Hosts a game's WebView in a frame that passes touches on only while [touchEnabled]. */
@Composable
fun WebViewHost(webView: android.webkit.WebView?, modifier: Modifier = Modifier, touchEnabled: Boolean = true) {
    // The frame is made once by factory; update reruns on recomposition with the current
    // touchEnabled and webView, so new values reach the same frame.
    AndroidView(factory = { TouchGateFrameLayout(it) }, modifier = modifier, update = { ViewHolderAction(touchEnabled, webView)(it) })
}

/** One blocked user with Unblock ([app.blocked.BlockedUserRow]), flat form (FlagScreenLambda). */
@Suppress("UNCHECKED_CAST")
fun blockedUserRow(user: app.tournament.BlockedUser, selected: Boolean, onUnselect: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The untyped onUnselect is wrapped so its result is dropped.
    val content: @Composable () -> Unit = { app.blocked.BlockedUserRow(user, selected) { onUnselect() } }
    X.runComposable(composer, changed, content)
}

/** A confirm dialog (ArenaComposables.ConfirmDialog) in the flat form ScreenLambda calls. */
fun textDialog(title: String, body: String, confirm: String, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.tips.ArenaComposables.ConfirmDialog(title, body, confirm, { onConfirm() }, { onDismiss() }, composer, changed)

// CommentSectionLambda / StartupActionLambda: the comment field's slots and the reply action.
/** The comment field's dismiss button label (CommentSectionLambda kind 3). */
@JvmField
val actionIcon: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

/** The comment field's placeholder (CommentSectionLambda kind 4). */
@JvmField
val fieldPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.add_comment)) }

/** Replies to [comment]: it becomes the reply target in [replyTo], the field takes the focus and the keyboard shows. */
@Suppress("UNCHECKED_CAST")
fun replyToComment(keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?, comment: RemoteComment,
                       replyTo: MutableState<*>, focus: androidx.compose.ui.focus.FocusRequester) {
    (replyTo as MutableState<RemoteComment?>).value = comment
    // Sets the target before asking for focus, in the same order as ReplyAction.
    focus.requestFocus()
    keyboard?.show()
}
