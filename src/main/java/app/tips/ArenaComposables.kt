/*
 * Holds the Arena tab and the tips screens. ArenaComposables gives entry points that take a
 * composer, a changed value and often default bits. Each one builds a content lambda, fills any
 * left-out argument (a plain Modifier, 12 dp, false) from those bits, and hands the lambda to
 * X.runComposable. Its @Composable slots are the rows of the Arena home list. ArenaHome owns that
 * list's state: it mirrors shareRepo's state flow, refreshes it for the language and on pull, and
 * turns a feed row's block choice into a ChainedAction call. RivalRow and GameCover are row pieces
 * shared by both.
 */
package app.tips

import androidx.compose.foundation.background
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Clear
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import f0.typed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.arena2.EventHandler
import app.theme.AppColors
import app.tournament.ActivityItem
import app.tournament.ArenaState
import app.tournament.Rival
import app.tournament.ThreadItem
import app.tournament.Tournament
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.tournament.GameRef
import f0.typed
import kotlinx.coroutines.launch

/** Arena and tips composables that compiled-form code calls with its own composer. */
object ArenaComposables {
    /**
     * A game's cover of [size] dp with [corner] dp corners: its two colours as a gradient with its
     * emoji. Bit 3 of [default] leaves out [modifier].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun GradientBackground(game: GameRef, size: Float, corner: Float, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // A null modifier also falls back to Modifier, and default 8 gives plain Modifier even
        // when a real modifier is passed.
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        // Floats become dp, so size 48f draws a 48.dp square. GameCover here is this file's
        // GameRef overload, not the URL-based one in app.shared.ui.
        val content: @Composable () -> Unit = { GameCover(game, size.dp, corner.dp, m) }
        X.runComposable(composer, changed, content)
    }

    /**
     * The Arena tab (ArenaScreen). Its callbacks, in order: open a tournament by id, list all
     * tournaments, open a challenge code, open a rival's challenge code, list all tip games, open
     * a game by id.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ownerActions(
        rm: RewardManager,
        onOpenTournament: Function1<*, *>,
        onAllTournaments: () -> Any?,
        onOpenCode: Function1<*, *>,
        onOpenChallenge: Function1<*, *>,
        onAllTips: () -> Any?,
        onOpenGame: Function1<*, *>,
        composer: Composer,
        changed: Int,
    ) {
        // The callbacks that take an id are cast unchecked, so a non-String argument fails only
        // when the callback is called. The () -> Any? callbacks are wrapped so their results are
        // dropped.
        val content: @Composable () -> Unit = {
            ArenaHome(
                rm, onOpenTournament as (String) -> Unit, { onAllTournaments() }, onOpenCode as (String) -> Unit,
                onOpenChallenge as (String) -> Unit, { onAllTips() }, onOpenGame as (String) -> Unit,
            )
        }
        X.runComposable(composer, changed, content)
    }

    /** The tip games list with search (TipGamesScreen); a row opens its game by id. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tipActionsSection(rm: RewardManager, onBack: () -> Any?, onOpenGame: Function1<*, *>, composer: Composer, changed: Int) {
        // onBack is wrapped to return Unit, and the game callback is cast to take a String id.
        val content: @Composable () -> Unit = { TipGamesScreen(rm, { onBack() }, onOpenGame as (String) -> Unit) }
        X.runComposable(composer, changed, content)
    }

    /** An Arena section title without a "see all" action ([SectionHeader]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SectionTitle(title: String, composer: Composer, changed: Int) {
        // Passing null as the action leaves the header without a see all link.
        val content: @Composable () -> Unit = { SectionHeader(title, null) }
        X.runComposable(composer, changed, content)
    }

    /** One tip thread by its id (TipThreadScreen). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun tipDetailsSection(rm: RewardManager, tipId: String, onBack: () -> Any?, composer: Composer, changed: Int) {
        // The trailing lambda is the back action, and its result is dropped.
        val content: @Composable () -> Unit = { TipThreadScreen(rm, tipId) { onBack() } }
        X.runComposable(composer, changed, content)
    }

    /** Sets [state] to [transform] of its value. */
    @JvmStatic
    fun updateState(state: androidx.compose.runtime.MutableState<Any?>, transform: (Any?) -> Any?) {
        // transform gets the current value, and its result replaces it in one write; for example,
        // a list without one item.
        state.value = transform(state.value)
    }

    // The tips lists, sort, search and voting.

    /** Sets [state] to [transform] of its value (TipActionCoroutine's delete). */
    @JvmStatic
    fun updateFeedState(state: androidx.compose.runtime.MutableState<*>, transform: (Any?) -> Any?) {
        // The unchecked cast lets any MutableState be written. A transform that returns the wrong
        // type is stored anyway and fails only when a reader casts the value.
        @Suppress("UNCHECKED_CAST")
        (state as androidx.compose.runtime.MutableState<Any?>).value = transform(state.value)
    }

    /** [app.tips.ThumbsUpButton] in flat form; bit 4 of [default] leaves out [secondary]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ThumbsUpButton(active: Boolean, count: Int, enabled: Boolean, onClick: () -> Any?, secondary: Boolean, composer: Composer, changed: Int, default: Int) {
        // secondary counts only when bit 4 is clear, so default 16 passes false whatever secondary
        // holds.
        val content: @Composable () -> Unit = { app.tips.ThumbsUpButton(active, count, enabled, { onClick() }, default and 16 == 0 && secondary) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.UnderReviewBadge] in flat form; bit 0 of [default] leaves out [modifier]. */
    @JvmStatic
    fun UnderReviewBadge(modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // Bit 0 (value 1) or a null modifier falls back to plain Modifier.
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.UnderReviewBadge(m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.ScoreLabel] in flat form; bit 2 of [default] leaves out [modifier]. */
    @JvmStatic
    fun ScoreLabel(value: Int, score: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // Bit 2 is value 4; a null modifier falls back to plain Modifier as well.
        val m = if (default and 4 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.ScoreLabel(value, score, m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.TipItem] (an empty state) in flat form; bit 3 of [default] leaves out [modifier]. */
    @JvmStatic
    fun TipItem(icon: String, title: String, body: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // Bit 3 is value 8; a null modifier falls back to plain Modifier as well.
        val m = if (default and 8 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { app.tips.TipItem(icon, title, body, m) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.showSkeleton] with [size] dp corners; bit 0 of [default] leaves out [modifier], bit 1 the corners. */
    @JvmStatic
    fun showSkeleton(size: Float, changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        // The parameters come in a different order from the other wrappers: composer is fourth and
        // modifier is last.
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        // Bit 1 replaces size with 12 dp. Default 3 gives Modifier and 12.dp, while default 0 with
        // size 8f gives 8.dp.
        val corner = if (default and 2 != 0) 12.dp else size.dp
        val content: @Composable () -> Unit = { app.tips.showSkeleton(m, corner) }
        X.runComposable(composer, changed, content)
    }

    /** [app.tips.AuthorMessage] in flat form; bit 3 of [default] leaves out [size]. */
    @JvmStatic
    fun AuthorMessage(author: app.tournament.Author, mine: Boolean, detail: String, size: Float, composer: Composer, changed: Int, default: Int) {
        // Bit 3 (value 8) sets the size to 12f; otherwise size passes through unchanged, such as
        // 16f.
        val s = if (default and 8 != 0) 12f else size
        val content: @Composable () -> Unit = { app.tips.AuthorMessage(author, mine, detail, s) }
        X.runComposable(composer, changed, content)
    }

    /** A dialog: [title], [body], a [confirm] button running [onConfirm], and Cancel running [onDismiss]. */
    @JvmStatic
    fun ConfirmDialog(title: String, body: String, confirm: String, onConfirm: () -> Any?, onDismiss: () -> Any?, composer: Composer, changed: Int) {
        // Tapping outside or pressing back runs onDismiss, the same as Cancel. Cancel's label
        // comes from the cancel resource.
        val content: @Composable () -> Unit = {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss() },
                title = { Text(title) },
                text = { Text(body) },
                confirmButton = { androidx.compose.material3.TextButton(onClick = { onConfirm() }) { Text(confirm) } },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss() }) { Text(androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.cancel)) } },
            )
        }
        X.runComposable(composer, changed, content)
    }

    /**
     * Asks to block [author] of the post [postId]: Block blocks them through the post
     * (POST /api/v1/tips/{id}/block), keeps the block and hands it to [onBlocked]; Cancel runs [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun BlockInfo(rm: RewardManager, postId: String, author: app.tournament.Author, onDismiss: () -> Any?, onBlocked: Function1<*, *>, composer: Composer, changed: Int, default: Int) {
        // The scope is remembered inside the dialog, so any work launched in it is cancelled once
        // the dialog leaves composition. A null author name uses the anonymous block label for
        // both the title and the button.
        val content: @Composable () -> Unit = {
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            val context = androidx.compose.ui.platform.LocalContext.current
            val name = author.name
            val label = if (name != null) androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.block_user, name)
                else androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.arena_block_anon)
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss() },
                title = { Text(label) },
                confirmButton = {
                    // Blocks through the post (ChainedAction kind 1, ArenaActions kind 10).
                    androidx.compose.material3.TextButton(onClick = {
                        ChainedAction(y5.a_2 { }, scope, rm, postId, context, y5.c_2<Any?, Any?> { (onBlocked as (Any?) -> Any?)(it) }, author)()
                    }) { Text(label) }
                },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss() }) { Text(androidx.compose.ui.res.stringResource(com.getpingplay.app.R.string.cancel)) } },
            )
        }
        X.runComposable(composer, changed, content)
    }

    // Arena home: the rows and slots of FeedContentLambda's list.

    /** The Arena title at the list's top. */
    @Composable
    fun ActionSlot() = Text(
        stringResource(R.string.arena_title), color = AppColors.textPrimary, fontSize = 26.sp,
        fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 8.dp),
    )

    /** The tournaments row ([TournamentsSection]); [onRefresh] lists them all, [scope] is the joining state. */
    @Composable
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ArenaTournamentsRow(
        onRefresh: () -> Unit, tournaments: List<Tournament>, repository: RewardManager, scope: MutableState<*>,
        userId: String, onTournamentClick: (Tournament) -> Unit,
    ) = TournamentsSection(onRefresh, tournaments, repository, scope as MutableState<Boolean>, userId, onTournamentClick)

    /** A grey card where the tournaments row will be, while the home loads. */
    @Composable
    fun TournamentsSkeleton() = Box(
        Modifier.padding(16.dp, 8.dp).fillMaxWidth().height(72.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.card),
    )

    /** The rivals of [state]; a tap hands the rival to [onRivalClick]. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ArenaRivals(repository: RewardManager, userId: String, onRivalClick: (Any?) -> Unit, state: ArenaState) = Column {
        // The action is null, so the rivals header has no see all link.
        SectionHeader(stringResource(R.string.arena_rivals), null)
        // Draws one row per rival in list order. Each row is enabled and labelled with
        // challenge_button, and an empty list leaves only the header.
        state.rivals.forEach { rival ->
            RivalRow(rival, rival.myScore, stringResource(R.string.challenge_button), true) { onRivalClick(rival) }
        }
    }

    /** The activity feed's title. */
    @Composable
    fun BannerSlot() = SectionHeader(stringResource(R.string.arena_activity), null)

    /** The home failed to load: ArenaLambdaContent's retry (kind 1) reloads it for the app's language. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ArenaFailed(scope: CoroutineScope, repository: RewardManager, userId: String) {
        // The retry content is built with repository.language as it reads at this composition.
        val content: @Composable (Any?) -> Unit = f0.d_2(-1019207271, ArenaLambdaContent(scope, repository, repository.language), true).typed()
        // The content takes one argument, which is passed as null.
        content(null)
    }

    /** A grey placeholder row while the feed loads. */
    @Composable
    fun OverlaySlot() = Box(
        Modifier.padding(16.dp, 4.dp).fillMaxWidth().height(52.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.card),
    )

    /** The feed has no items. */
    @Composable
    fun buttonShape() = HintRow(stringResource(R.string.arena_feed_end))

    /**
     * An activity item: its game and text; a tap hands it to [onFeedClick]. Its more button opens
     * the block sheet, where a person's row hands [listState] the item with the role ("actor" or
     * "other") and the person (EventHandler tag 1, which also closes the sheet, open while [menu]
     * holds a value).
     */
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun FeedRow(item: ActivityItem, userId: String, onFeedClick: (Any?) -> Unit, listState: MutableState<*>) {
        // Menu state for this row: null keeps the block sheet closed and any other value opens it.
        // The state is lost if the row leaves composition.
        val menu = remember { mutableStateOf<Any?>(null) }
        // clip comes before background so the card is rounded, and clickable comes before the
        // inner padding so the whole card takes taps. There is no end padding here; the trailing
        // spacer or button provides it.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(14.dp))
                .background(AppColors.card).clickable { onFeedClick(item) }.padding(start = 12.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val game = item.game
            // Items without a game get no cover and no gap, so their text starts at the card's
            // start padding.
            if (game != null) {
                GameCover(game, 36.dp, 10.dp)
                Spacer(Modifier.width(10.dp))
            }
            // weight(1f) gives the text all the space left over, which keeps the more button at
            // the end of the row.
            Text(item.text, color = AppColors.textPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
            val targets = item.participants()
            // With no one to block, the row shows no menu.
            if (targets.isEmpty()) {
                // Stands in for the end padding the Row lacks, so text without a button keeps a 12
                // dp margin; return@Row then skips the menu.
                Spacer(Modifier.width(12.dp))
                return@Row
            }
            // Any non-null value opens the sheet; true only marks it as open.
            IconButton(onClick = { menu.value = true }) { Icon(Icons.Filled.MoreVert, null, tint = AppColors.textSecondary) }
            if (menu.value != null) {
                // The block sheet: ArenaLambdaContent's item card with a block row per person (kind 0).
                val onSelect = object : y5.c_2<Any?, Any?> { override fun invoke(p1: Any?) = EventHandler(1, item, listState, menu)(p1) }
                // Dismissing clears menu, which closes the sheet, since the sheet is composed only
                // while menu is non-null.
                ModalBottomSheet(onDismissRequest = { menu.value = null }, containerColor = AppColors.sheetBackground) {
                    val content: @Composable ColumnScope.() -> Unit =
                        f0.d_2(-1322405170, ArenaLambdaContent(0, item, item.text, onSelect), true).typed()
                    // Called inside the sheet's ColumnScope, which acts as its receiver.
                    content()
                }
            }
        }
    }

    /** The tips block: up to three tip games; [onRetry] is its "See all", a row goes to [onTipClick]. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ArenaTipsBlock(onRetry: () -> Unit, tips: List<Any?>, userId: String, onTipClick: (Any?) -> Unit) = Column {
        // onRetry is passed as the header's action.
        SectionHeader(stringResource(R.string.arena_feed_title), onRetry)
        // The hint appears only for an empty list, and take(3) below then draws nothing.
        if (tips.isEmpty()) HintRow(stringResource(R.string.arena_feed_empty_body))
        // Only the first three are shown, so five tip games give three rows. Each item must be a
        // ThreadItem or the cast throws.
        tips.take(3).forEach { g -> TipGameRow(g as ThreadItem) { onTipClick(g) } }
    }

    /** The title above the feed's rows that come after the tips block. */
    @Composable
    fun FooterSlot() = SectionHeader(stringResource(R.string.arena_activity), null)

    /**
     * Below the feed, ArenaLambdaContent's footer (kind 2): loading more, load-more failed (a tap
     * retries) or the end. Reaching it while more pages wait loads the next one.
     */
    @Composable
    fun ArenaFooter(scope: CoroutineScope, repository: RewardManager, state: ArenaState) {
        // Loads the next page only when a cursor exists and no load is running or has failed.
        // After a failure, it waits for the footer's retry. The effect is keyed on items.size, so
        // once a page adds items while the footer is still shown, it fires again for the next
        // page.
        if (state.nextCursor != null && !state.loadingMore && !state.moreFailed) {
            // In [scope]: the footer's loading branch replaces this effect while the page loads.
            LaunchedEffect(state.items.size) { scope.launch { repository.shareRepo.loadMore() } }
        }
        // Kind 2 gets the state in a new mutableStateOf on each composition, so it always reads
        // this frame's ArenaState.
        val content: @Composable (Any?) -> Unit =
            f0.d_2(1586393120, ArenaLambdaContent(2, scope, repository, mutableStateOf(state)), true).typed()
        content(null)
    }

    // The report-tip dialog (arena2/ReportLambda kinds 1 and 2).
    /**
     * The report-tip dialog on [subject]: ReportLambda kind 1 draws its reasons, note field and
     * footer; Report (ComposableContent tag 1) sends the reason and the trimmed note to [onSubmit]
     * once a reason is picked and the note holds 2 or more trimmed characters.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun reportTipDialog(subject: String, onDismiss: () -> Any?, onSubmit: Function2<*, *, *>, composer: Composer, changed: Int) {
        // reason and note are remembered inside the dialog, so they start empty each time it
        // enters composition. trimmed is recomputed on every composition. A note of " ab " gives
        // "ab", length 2, which enables Report once a reason is set, while " a " keeps it
        // disabled. The text content is remembered per subject, and the button content only once.
        val content: @Composable () -> Unit = {
            val reason = remember { mutableStateOf<Any?>(null) }
            val note = remember { mutableStateOf<Any?>("") }
            val trimmed = (note.value as String).trim()
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss() },
                containerColor = AppColors.dialogBackground,
                title = { Text(stringResource(R.string.tips_report_title)) },
                text = remember(subject) { f0.d_2(2021909475, app.arena2.ReportLambda(1, subject, reason, note), true) }.typed(),
                confirmButton = {
                    androidx.compose.material3.TextButton(
                        onClick = { (onSubmit as (Any?, Any?) -> Any?)(reason.value, trimmed) },
                        enabled = reason.value != null && trimmed.length >= 2,
                        content = remember { f0.d_2(-1163040946, app.arena2.ComposableContent(reason, 1), true) }.typed(),
                    )
                },
                dismissButton = { androidx.compose.material3.TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) } },
            )
        }
        X.runComposable(composer, changed, content)
    }

    /** The report-tip note's placeholder. */
    @JvmField
    val reportPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.tips_report_placeholder)) }

    /** The colours of the tips' text fields ([tipsTextFieldColors]) for compiled-form code. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fieldColors(composer: Composer): androidx.compose.material3.TextFieldColors {
        val colors: @Composable () -> androidx.compose.material3.TextFieldColors = { tipsTextFieldColors() }
        // The @Composable lambda is called directly as a two-argument function with
        // X.o_2.unwrap(composer) and a changed value of 0, and its TextFieldColors is returned.
        return (colors as Function2<Composer, Int, androidx.compose.material3.TextFieldColors>).invoke(X.o_2.unwrap(composer), 0)
    }

    // Flat forms of the arena and tips rows and screens.

    /** An activity row ([FeedRow]) of [userId]'s Arena; a tap runs [onClick]. [menuOpen] and [onDismiss] are the caller's. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun listEntryRow(entry: ActivityItem, userId: String, menuOpen: Boolean, onClick: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        // The block sheet's selection state is a fresh MutableState remembered by this row.
        // onClick is wrapped so that it returns Unit.
        val content: @Composable () -> Unit = { FeedRow(entry, userId, { onClick() }, remember { mutableStateOf<Any?>(null) }) }
        X.runComposable(composer, changed, content)
    }

    /** A rival row ([RivalRow]) with [myScore] and the action [label]. */
    @JvmStatic
    fun rivalRow(rival: Rival, myScore: Long?, label: String, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        // A tap runs onClick with no arguments; when enabled is false, the row ignores taps.
        val content: @Composable () -> Unit = { RivalRow(rival, myScore, label, enabled) { onClick() } }
        X.runComposable(composer, changed, content)
    }

    /** A game's tips (GameTipsScreen); [onOpenThread] gets a tip id. [onOpenChallenge] is handed over, the tips list opens none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun labeledActions(rm: RewardManager, gameId: String, onBack: Function0<*>, onOpenThread: Function1<*, *>, onOpenChallenge: Function1<*, *>, composer: Composer, changed: Int) {
        // onOpenThread is cast to take a String tip id, so a wrong type fails only when a thread
        // opens.
        val content: @Composable () -> Unit = { GameTipsScreen(rm, gameId, { onBack() }, onOpenThread as (String) -> Unit) }
        X.runComposable(composer, changed, content)
    }

    /** A tip thread (TipThreadScreen) of [tipId] in the game [gameId]; [onOpenGame] is handed over, the thread opens none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun twoLabelRow(rm: RewardManager, tipId: String, gameId: String, onBack: Function0<*>, onOpenGame: Function1<*, *>, composer: Composer, changed: Int) {
        // The thread is looked up by tipId, and the trailing lambda is the back action.
        val content: @Composable () -> Unit = { TipThreadScreen(rm, tipId) { onBack() } }
        X.runComposable(composer, changed, content)
    }

    /** A tip row ([TipItemRow]). */
    @JvmStatic
    fun messageRow(tip: app.tournament.Message, label: String, onClick: Function0<*>, onAction: Function0<*>, onOpen: Function0<*>, composer: Composer, changed: Int) {
        // The Function0 callbacks go to TipItemRow as they are, without wrapping.
        val content: @Composable () -> Unit = { TipItemRow(tip, label, onClick, onAction, onOpen) }
        X.runComposable(composer, changed, content)
    }

    // FeedItemLambda's reply rows (actions part).

    /** A reply of a tip thread: a tap hands it on through [onClick], its thumb votes through [onAction]. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun TipItem(message: app.tournament.FeedItem, userId: String, onAction: Function0<*>, onClick: Function0<*>) = Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(12.dp))
            .background(AppColors.card).clickable { onClick() }.padding(12.dp),
    ) {
        // The author line has no detail text and is 20 dp.
        AuthorLine(message.author, message.mine, null, 20.dp)
        Text(message.body, color = AppColors.textPrimary, fontSize = 14.sp)
        // enabled is !pending, so a reply that is still pending cannot be voted on.
        ThumbsUpButton(message.upvoted, message.upvotes, !message.pending, { onAction() })
    }

    // CommentSectionLambda / StartupActionLambda (text fields and the thread's vote).
    /** The clear-text icon of a text field (CommentSectionLambda kind 0). */
    @JvmField
    val clearTextIcon: @Composable () -> Unit = {
        Icon(androidx.compose.material.icons.Icons.Filled.Clear, contentDescription = stringResource(R.string.clear))
    }

    /**
     * Votes for tip [id] at once on screen through [onResult] (upvoted, upvotes), then asks the server; a failure
     * rolls the shown state back (VoteActionHandler, which also tells an own tip apart).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toggleUpvote(rm: RewardManager, scope: kotlinx.coroutines.CoroutineScope, context: android.content.Context, id: String,
                     liked: Boolean, likes: Int, mine: Boolean, onResult: Function2<*, *, *>) {
        // rm, scope, context, the id and the current vote state pass straight to
        // Content.feedScreen, and onResult is cast to take two Any? values.
        Content.feedScreen(rm, scope, context, id, liked, likes, false, onResult as Function2<Any?, Any?, Any?>)
    }
}

/** A rival: their game, name and scores ([myScore] after theirs), with the action [label]; a tap runs [onClick]. */
@Composable
fun RivalRow(rival: Rival, myScore: Long?, label: String, enabled: Boolean, onClick: () -> Unit) {
    // clickable(enabled) draws the row the same when disabled but ignores taps, and clip before
    // background rounds the card.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clip(RoundedCornerShape(14.dp))
            .background(AppColors.card).clickable(enabled = enabled, onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GameCover(rival.game, 40.dp, 10.dp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            // A null name shows the anonymous player string.
            Text(rival.name ?: stringResource(R.string.arena_player_anon), color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)
            // For example, title "Snake", theirScore 1200 and myScore 950 give "Snake · 1200 /
            // 950". A null myScore leaves off the slash part.
            Text(rival.game.title + " · " + rival.theirScore + (myScore?.let { " / $it" } ?: ""), color = AppColors.textSecondary, fontSize = 13.sp)
        }
        // The label is plain text; the whole row takes the tap, not the label alone.
        Text(label, color = AppColors.accent, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * A square of the given size with rounded corners, filled top to bottom from coverTop to
 * coverBottom, with BoxSizeContent centred on it.
 */
@Composable
fun GameCover(game: GameRef, size: Dp, corner: Dp, modifier: Modifier = Modifier) {
    BoxWithConstraints(
        modifier.size(size).clip(RoundedCornerShape(corner))
            .background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))),
        contentAlignment = Alignment.Center,
    ) {
        // BoxSizeContent gets the box's max width as a Float in dp, such as 36f for FeedRow's
        // 36.dp cover, so its content can follow the cover's size.
        BoxSizeContent(game, maxWidth.value)(this)
    }
}


/**
 * The Arena tab's host: keeps the home's state and hands FeedContentLambda the list. A challenge
 * item opens through EventHandler tag 3: [onOpenCode], a rival through [onOpenChallenge] (both take a challenge code),
 * a tournament through [onOpenTournament], a game through [onOpenGame].
 */
@Composable
private fun ArenaHome(
    rm: RewardManager, onOpenTournament: (String) -> Unit, onAllTournaments: () -> Unit, onOpenCode: (String) -> Unit,
    onOpenChallenge: (String) -> Unit, onAllTips: () -> Unit, onOpenGame: (String) -> Unit,
) {
    val store = rm.shareRepo
    // Seeded with the flow's current value, so the first frame has state before collection starts.
    val stateHolder = remember { mutableStateOf(store.stateFlow.value) }
    // Every emission replaces the held state; the collector restarts only if shareRepo changes.
    LaunchedEffect(store) { store.stateFlow.collect { stateHolder.value = it } }
    // Tied to this host's composition; the pull refresh and block actions launch in it.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val lang = rm.language
    // Refreshes on first composition and again whenever the language changes. This call passes
    // false, while the pull-to-refresh call passes true.
    LaunchedEffect(lang) { store.refresh(lang, false) }
    // Shared with the tournaments row as its joining state.
    val joining = remember { mutableStateOf(false) }
    // Holds a feed row's block choice until the effect below acts on it.
    val blocking = remember { mutableStateOf<Any?>(null) }
    // An empty string when no user is signed in.
    val userId = rm.ticketRepo.userFlow.collectAsState().value?.id.orEmpty()
    val state = stateHolder.value
    // A chosen (item, role to person) is blocked through ChainedAction kind 0, which clears the choice first.
    LaunchedEffect(blocking.value) {
        // Expects a Pair of an item and a (role, person) pair. Null or any other value is ignored,
        // as happens once the choice is cleared.
        val (item, who) = blocking.value as? Pair<*, *> ?: return@LaunchedEffect
        ChainedAction(scope, blocking, rm, item as ActivityItem, who as Pair<*, *>, context, lang)()
    }
    // Pulling the list down reloads the home; the list is PullRefreshContent's (FeedContentLambda).
    val refreshing = remember { mutableStateOf(false) }
    // refreshing is true only while store.refresh(lang, true) runs in scope, so the indicator
    // shows for exactly that time.
    androidx.compose.material3.pulltorefresh.PullToRefreshBox(
        refreshing.value,
        { scope.launch { refreshing.value = true; store.refresh(lang, true); refreshing.value = false } },
        Modifier.fillMaxSize().background(AppColors.background).statusBarsPadding(),
    ) {
        // Tournaments are active plus upcoming, and empty until the home loads. The items are
        // copied into a new ArrayList. Rival and tip taps become a challenge code and a game id,
        // and other feed items go to EventHandler tag 3.
        PullRefreshContent(
            rememberLazyListState(), state.home?.tournaments?.let { it.active + it.upcoming }.orEmpty(), onAllTournaments, rm,
            joining, userId, { t: Tournament -> onOpenTournament(t.id) }, stateHolder, { r: Any? -> onOpenChallenge((r as Rival).challengeCode) },
            scope, ArrayList(state.items), { i: Any? -> EventHandler(3, onOpenCode, onOpenTournament, onOpenGame)(i) }, ArrayList<ActivityItem>(), 0,
            onAllTips, state.home?.tipGames.orEmpty(), { g: Any? -> onOpenGame((g as ThreadItem).game.id) }, blocking,
        )(this)
    }
}
