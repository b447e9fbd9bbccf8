/*
 * Renders the Explore and Profile tabs, game details, the account page and the pieces they share:
 * covers, titled rows, settings rows, counts and dialogs. Play and like counts reach these screens
 * through rememberGameCounts, which sums the catalog's extraCounts and stats per game id. Best
 * scores, saved ids and blocked users come from userStore, and the signed-in player comes from
 * ticketRepo. Nothing here navigates itself: taps hand a game list and index, a creator handle or
 * a game id to the caller's callbacks. Sign-in, refresh, sign-out and deletion are launched in
 * viewModel.scope, not in a scope tied to the page.
 */
package app.creator.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.appcompat.app.AppCompatDelegate
import ads.UiActionTask
import app.common.VerifiedBadge
import app.common.formatCount
import app.events.RewardManager
import app.nav.PlusUiKt
import app.theme.Accent
import app.theme.AppColors
import app.theme.ButtonSurface
import app.theme.CardBackground
import app.theme.DividerColor
import app.theme.TextMuted
import app.theme.TextSecondary
import app.tournament.BlockedUser
import app.tournament.Game
import app.tournament.GameStats
import app.tournament.PlayerSummary
import app.actions.ActionCoroutine
import com.getpingplay.app.R
import f0.typed
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.rememberCoroutineScope
import app.comments.ModalSheetContent
import kotlinx.coroutines.launch
import settings.AppLanguage

// Screens of the Explore and Profile tabs, game details and the account page. The lower-case
// functions (gameDetail, accountPage, HomeScreenContent, exploreTab) are the flat forms that
// compiled code calls with its own composer; each runs the source-form screen below it.

/** Cover size of the explore cards, as a packed Size: 132 x 176 (3:4). */
private val ExploreCoverSize: Long = (132f.toRawBits().toLong() shl 32) or (176f.toRawBits().toLong() and 0xFFFFFFFFL)

/** A game's cover: its two colours as a gradient with its emoji. */
@Composable
fun GameCoverBox(game: Game, modifier: Modifier, corner: Dp = 12.dp, emojiSize: Int = 36) {
    // The clip comes before the gradient so the colours follow the rounded corner; ExploreHero
    // passes a 0 dp corner and relies on its card's own clip.
    Box(
        modifier.clip(RoundedCornerShape(corner))
            .background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom))),
        contentAlignment = Alignment.Center,
    ) {
        Text(game.emoji, fontSize = emojiSize.sp)
    }
}

/** Feed counts of every game: the feed's own counts plus the local changes. */
@Composable
fun rememberGameCounts(viewModel: RewardManager): Map<String, GameStats> {
    val extra by viewModel.catalog.extraCounts.collectAsState()
    val local by viewModel.catalog.stats.collectAsState()
    // The keys are the union of both maps, so a game known only locally still appears, and a
    // missing side adds an empty GameStats(). Example: extra holds a, and local holds a and b; the
    // result holds a, combined with GameStats' plus, and b from local alone. Keyed on both maps,
    // it is rebuilt whenever either flow emits.
    return remember(extra, local) {
        (extra.keys + local.keys).associateWith { id -> (extra[id] ?: GameStats()) + (local[id] ?: GameStats()) }
    }
}

@Composable
fun SectionTitle(title: String) {
    // Its 16 dp side padding matches the rows' content padding, so titles line up with the first
    // card.
    Text(
        title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** Back arrow and title over a screen. */
@Composable
fun ScreenTopBar(title: String, onBack: () -> Unit) {
    // The fixed 56 dp height keeps the bar the same size whatever the title; a long title stays on
    // one line with an ellipsis.
    Row(Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color.White)
        }
        Text(title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A titled horizontal row of games; an empty list draws nothing. */
@Composable
fun GameSection(viewModel: RewardManager, title: String, items: List<Game>, enabled: Boolean, onClick: (Game, Int) -> Unit) {
    // Returning before the Column means an empty list leaves no title or bottom padding.
    if (items.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        SectionTitle(title)
        // ExploreCoverSize holds the width's float bits in the upper 32 bits of a Long and the
        // height's in the lower 32, so 132 by 176 travels as one value.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = ExploreRow(items, enabled, onClick, viewModel, ExploreCoverSize),
        )
    }
}

/** The big card at the top of Explore. */
@Composable
fun ExploreHero(hero: Game, onClick: (Game, Int) -> Unit) {
    // The card and its Play button both report the hero with index 0; ExploreTab's handler ignores
    // the index and finds the game in the catalog itself.
    Column(Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(18.dp)).background(CardBackground).clickable { onClick(hero, 0) }) {
        GameCoverBox(hero, Modifier.fillMaxWidth().aspectRatio(16f / 9f), 0.dp, 64)
        Column(Modifier.padding(14.dp)) {
            Text(hero.title, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text("@" + hero.creatorHandle, color = TextSecondary, fontSize = 13.sp)
            // A blank description drops both the spacer and the text, so the Play button moves up.
            if (hero.description.isNotBlank()) {
                Spacer(Modifier.height(6.dp))
                Text(hero.description, color = TextSecondary, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            Spacer(Modifier.height(10.dp))
            Button(onClick = { onClick(hero, 0) }, colors = ButtonDefaults.buttonColors(containerColor = Accent)) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.play_now), color = Color.White)
            }
        }
    }
}

/** The genres of the catalog as chips. */
@Composable
fun GenreChips(categories: List<String>) {
    if (categories.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        SectionTitle(stringResource(R.string.explore_genres))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items are keyed by the category text, so the list must hold no duplicates;
            // ExploreTab passes it through distinct().
            items(categories, key = { it }) { category ->
                Text(
                    category,
                    modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(ButtonSurface).padding(horizontal = 14.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/** The creators row of Explore; [content] adds one CreatorCard per creator. */
@Composable
fun CreatorsRow(creators: List<String>, content: LazyListScope.() -> Unit) {
    // Empty creators draw nothing; the items themselves come from content, so creators only
    // decides whether the row shows.
    if (creators.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        SectionTitle(stringResource(R.string.explore_creators))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), content = content)
    }
}

/** A creator: initial, @[label], [count] games and one of them as a small cover. */
@Composable
fun CreatorCard(label: String, count: Int, game: Game, modifier: Modifier, onClick: () -> Unit) {
    // clickable sits before the padding, so the whole card, padding included, responds to taps.
    Column(
        modifier.width(120.dp).clip(RoundedCornerShape(14.dp)).background(CardBackground).clickable(onClick = onClick).padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(56.dp).clip(CircleShape).background(Brush.linearGradient(listOf(Accent, Color(0xFF8E2DE2)))),
            contentAlignment = Alignment.Center,
        ) {
            Text(label.take(1).uppercase(), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight with fill = false lets a long handle shrink and end in an ellipsis, which
            // keeps the badge in view, while a short handle takes only its own width.
            Text("@$label", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f, fill = false))
            if (game.creatorVerified) {
                Spacer(Modifier.width(3.dp))
                VerifiedBadge(12)
            }
        }
        // count both chooses the plural form and is printed before it.
        Text("$count " + pluralStringResource(R.plurals.stat_games_title, count), color = TextMuted, fontSize = 12.sp)
        Spacer(Modifier.height(8.dp))
        // ExploreTab passes the creator's first playable game here.
        GameCoverBox(game, Modifier.size(40.dp), 8.dp, 20)
    }
}

/** A settings row: [title], optional [subtitle] and [value], a chevron when it opens something. */
@Composable
fun StatCard(
    title: String,
    subtitle: String?,
    value: String?,
    modifier: Modifier = Modifier,
    destructive: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The row is only clickable when onClick is given, so plain rows show no ripple; padding
    // follows clickable, so the whole padded row takes taps.
    Row(
        modifier.fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the remaining width, pushing the value and chevron to the end.
        Column(Modifier.weight(1f)) {
            Text(title, color = if (destructive) AppColors.Danger else Color.White, fontSize = 16.sp)
            if (subtitle != null) {
                Text(subtitle, color = TextMuted, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        if (value != null) {
            Text(value, color = TextSecondary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Destructive rows never show a chevron, even when clickable, and their title turns
        // AppColors.Danger.
        if (onClick != null && !destructive) {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = TextMuted)
        }
    }
    // The divider is a sibling of the Row, so StatCard emits two children and needs a vertical
    // container; the line is inset by 16 dp on both sides.
    Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(0.5.dp).background(DividerColor))
}

/**
 * Games in [columns] columns, LazyGridContentBuilder's grid of PageItemRenderer tiles (ListFlagAction
 * restarts it); [header] spans the whole width above them. A tap reports the game's index to [onSelect]; [placeholder]
 * draws the emoji on the wider tiles' covers.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GameGrid(
    viewModel: RewardManager,
    games: List<Game>,
    onSelect: y5.c_2<*, *>,
    columns: Int,
    placeholder: Boolean,
    header: (@Composable () -> Unit)? = null,
) {
    // rememberUpdatedState keeps one holder whose value follows the latest counts, so the grid
    // content reads fresh counts without being rebuilt around a new map.
    val counts = rememberUpdatedState(rememberGameCounts(viewModel))
    // The grid state is remembered here and handed to both the grid and LazyGridContentBuilder, so
    // the scroll position survives recomposition and both see the same list.
    val state = rememberLazyGridState()
    val visible = remember { mutableStateOf(true) }
    // Adapts the header to the (composer, changed) shape that LazyGridContentBuilder takes; with
    // no header this is null, and the builder is told there are 0 header rows.
    val headerContent: ((Any?, Any?) -> Any?)? = header?.let { { composer: Any?, changed: Any? -> X.runComposable(composer as Composer, changed as Int, it) } }
    // The tiles of the first screen appear one after another, counted from the header's row.
    val content = LazyGridContentBuilder(
        headerContent, games, columns, if (header != null) 1 else 0, state, 12, onSelect as (Any?) -> Any?, visible,
        counts as MutableState<Map<String, GameStats>>, viewModel, 3f / 4f, placeholder,
    )
    // GridCells.Fixed requires columns above zero; the 2 dp gaps apply between tiles in both
    // directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier.fillMaxSize(),
        state = state,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        content(D.g(this))
    }
}

/** A creator's round initial avatar of [size] dp in [color] (flat form; the wider grid tiles). */
fun creatorAvatar(name: String, size: Float, modifier: Modifier, color: Any?, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) {
        // color must be a boxed Color; any other value fails the cast.
        Box(modifier.clip(CircleShape).background(color as Color), contentAlignment = Alignment.Center) {
            // The initial's font is half the avatar size: 40 gives 20 sp.
            Text(name.take(1).uppercase(), color = Color.White, fontSize = (size / 2).sp, fontWeight = FontWeight.Bold)
        }
    }

/** The preview captures that the explore cards and the grid tiles show (GridItemContent, PageItemRenderer). */
val RewardManager.cardStyle: app.api.DorroLioApi get() = previews
/**
 * Same object as cardStyle: both getters read previews.
 */
val RewardManager.config: app.api.DorroLioApi get() = previews

/** One count of the creator header: the number over its label. */
@Composable
fun StatItem(value: String, label: String) {
    // A fixed 84 dp width keeps the counts evenly spaced whatever their length.
    Column(Modifier.width(84.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(label, color = TextMuted, fontSize = 13.sp)
    }
}

/** The thin upright line between two header counts. */
@Composable
fun StatDivider() {
    Box(Modifier.width(0.5.dp).height(14.dp).background(DividerColor))
}

/** Shares a creator's profile link through the Android share sheet. */
fun shareProfile(context: Context, handle: String) {
    // The profile text resource gets the handle as its first argument and a fixed link as its
    // second.
    val text = context.getString(R.string.share_profile_text, handle, "https://share.example")
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    // createChooser makes the system show the app picker each time instead of a saved default.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_profile)))
}

/**
 * Walks baseContext through ContextWrapper layers, since a composable's context may wrap the
 * Activity. It ends at null for a context with no Activity beneath, and tailrec turns the walk
 * into a loop.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

// ── Game details ─────────────────────────────────────────────────────────────────────────────

/**
 * Game details (route GameProfile). [onOpenCreator] gets the creator's handle, [onOpenGame] the id
 * of another game by the same creator; [onSecondary] (owned games only) adds a second button.
 */
@Suppress("UNCHECKED_CAST")
fun gameDetail(
    viewModel: RewardManager,
    game: Game,
    onClose: Function0<*>,
    onPlay: Function0<*>,
    onOpenCreator: Function1<*, *>,
    onOpenGame: Function1<*, *>,
    onSecondary: Function0<*>?,
    composer: Composer,
    changed: Int,
) {
    // The untyped callbacks are cast to their string-taking shapes here; a null onSecondary stays
    // null, which hides the second button, and a given one is wrapped to return Unit.
    val content: @Composable () -> Unit = {
        GameDetailsContent(
            viewModel, game, { onClose() }, { onPlay() },
            { (onOpenCreator as (String) -> Any?)(it) }, { (onOpenGame as (String) -> Any?)(it) },
            onSecondary?.let { secondary -> { secondary(); Unit } },
        )
    }
    X.runComposable(composer, changed, content)
}

@Composable
fun GameDetailsContent(
    viewModel: RewardManager,
    game: Game,
    onClose: () -> Unit,
    onPlay: () -> Unit,
    onOpenCreator: (String) -> Unit,
    onOpenGame: (String) -> Unit,
    onSecondary: (() -> Unit)?,
) {
    // Counts for every game are merged once and this game's entry is picked; a game with no counts
    // shows zeros.
    val counts = rememberGameCounts(viewModel)
    val records by viewModel.userStore.statsFlow.collectAsState()
    val allGames by viewModel.catalog.games.collectAsState()
    val stats = counts[game.id] ?: GameStats()
    // best is the player's own record from statsFlow, 0 when never played, not a feed count.
    val best = records[game.id]?.best ?: 0
    // Other games with exactly the same creator handle, in catalog order; rebuilt when the catalog
    // or this game changes.
    val more = remember(allGames, game) { allGames.filter { it.creatorHandle == game.creatorHandle && it.id != game.id } }
    // The background comes before statusBarsPadding so the colour fills behind the status bar;
    // scrolling applies inside that padding.
    Column(Modifier.fillMaxSize().background(AppColors.background).statusBarsPadding().verticalScroll(rememberScrollState())) {
        ScreenTopBar(game.title, onClose)
        GameCoverBox(game, Modifier.padding(horizontal = 16.dp).fillMaxWidth().aspectRatio(16f / 10f), 18.dp, 72)
        Column(Modifier.padding(16.dp)) {
            Text(game.title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(4.dp))
            // The whole handle row, badge included, opens the creator.
            Row(Modifier.clickable { onOpenCreator(game.creatorHandle) }, verticalAlignment = Alignment.CenterVertically) {
                Text("@" + game.creatorHandle, color = TextSecondary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                if (game.creatorVerified) {
                    Spacer(Modifier.width(4.dp))
                    VerifiedBadge(14)
                }
            }
            Spacer(Modifier.height(14.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                DetailStat(formatCount(stats.playCount), stringResource(R.string.stat_plays))
                DetailStat(formatCount(stats.likeCount), stringResource(R.string.stat_likes))
                DetailStat(formatCount(best), stringResource(R.string.your_best))
            }
            Spacer(Modifier.height(16.dp))
            Button(onClick = onPlay, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = Accent)) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.play_now), color = Color.White, fontWeight = FontWeight.SemiBold)
            }
            if (onSecondary != null) {
                Spacer(Modifier.height(8.dp))
                Button(onClick = onSecondary, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = ButtonSurface)) {
                    Text(stringResource(R.string.open_full_game), color = Color.White)
                }
            }
            if (game.description.isNotBlank()) {
                Spacer(Modifier.height(18.dp))
                Text(stringResource(R.string.game_about), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                Text(game.description, color = TextSecondary, fontSize = 14.sp)
            }
            // The category leads the tags, blanks are dropped and repeats removed. Example:
            // category "puzzle" with tags ["3d", "puzzle", ""] gives ["puzzle", "3d"].
            val tags = (listOf(game.category) + game.tags).filter { it.isNotBlank() }.distinct()
            if (tags.isNotEmpty()) {
                Spacer(Modifier.height(14.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // At most four tags show, in one row that doesn't wrap.
                    tags.take(4).forEach { tag ->
                        Text(
                            "#$tag",
                            modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(AppColors.tagBackground).padding(horizontal = 10.dp, vertical = 5.dp),
                            color = TextSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
        // The row's index is ignored and the other game's id is passed on; GameSection draws
        // nothing when the creator has no other games.
        GameSection(viewModel, stringResource(R.string.more_from_creator, game.creatorHandle), more, true) { other, _ -> onOpenGame(other.id) }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
private fun DetailStat(value: String, label: String) {
    Column {
        Text(value, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
        Text(label, color = TextMuted, fontSize = 12.sp)
    }
}

// ── Explore tab ──────────────────────────────────────────────────────────────────────────────

/**
 * The Explore tab. [onOpen] gets a list of games and the index to start the player at;
 * [onOpenCreator] gets a creator's handle.
 */
@Suppress("UNCHECKED_CAST")
fun exploreTab(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenCreator: Function1<*, *>, composer: Composer, changed: Int) {
    // The callbacks are cast to their typed shapes and their results are dropped.
    val content: @Composable () -> Unit = {
        ExploreTab(viewModel, { games, index -> (onOpen as (List<Game>, Int) -> Any?)(games, index) }, { (onOpenCreator as (String) -> Any?)(it) })
    }
    X.runComposable(composer, changed, content)
}

@Composable
fun ExploreTab(viewModel: RewardManager, onOpen: (List<Game>, Int) -> Unit, onOpenCreator: (String) -> Unit) {
    val games by viewModel.catalog.games.collectAsState()
    val counts = rememberGameCounts(viewModel)
    // One flag, starting true, fills every visibility slot of ExploreScreenContent, so all
    // sections share it.
    val shown = remember { mutableStateOf(true) }
    // The tapped game is looked up in the full catalog, which is the list the player gets, so the
    // index matches it; a game missing from games gives -1, raised to 0. Example: games [p, q, r]
    // with q tapped calls onOpen(games, 1).
    val onClick: (Game, Int) -> Unit = { game, _ -> onOpen(games, games.indexOf(game).coerceAtLeast(0)) }
    // Premium games are left out of every section below, though onOpen still receives the full
    // list.
    val playable = remember(games) { games.filter { !it.isPremium } }
    // maxByOrNull keeps the first game on a tie and gives null when no game is playable.
    val hero = remember(playable) { playable.maxByOrNull { it.promoWeight } }
    // Sorted with BadgeComparator over the current counts in mode 0, then cut to ten; it is keyed
    // on counts too, so it reorders as counts change.
    val trending = remember(playable, counts) { playable.sortedWith(BadgeComparator(mutableStateOf(counts), 0)).take(10) }
    // A game counts as 3D when any tag or its category equals "3d", ignoring case.
    val threeD = remember(playable) { playable.filter { g -> g.tags.any { it.equals("3d", true) } || g.category.equals("3d", true) } }
    val fresh = remember(playable) { playable.sortedWith(app.arena2.FieldComparator(0)) }
    // Categories keep first-seen order, with blanks dropped and each listed once.
    val categories = remember(playable) { playable.map { it.category }.filter { it.isNotBlank() }.distinct() }
    // Handles are ranked by how many playable games they have, and sortedByDescending is stable,
    // so ties keep first-seen order. Example: a with 3, b with 1 and c with 3 give a, c, b. Blank
    // handles are dropped and at most twelve are kept.
    val creators = remember(playable) {
        playable.groupBy { it.creatorHandle }.filterKeys { it.isNotBlank() }.entries.sortedByDescending { it.value.size }.map { it.key }.take(12)
    }
    // Each handle came from grouping playable, so own always holds at least one game and first()
    // has something to return.
    val creatorsContent: LazyListScope.() -> Unit = {
        items(creators, key = { it }) { handle ->
            val own = playable.filter { it.creatorHandle == handle }
            CreatorCard(handle, own.size, own.first(), Modifier) { onOpenCreator(handle) }
        }
    }
    // Recent games are matched against the full catalog, so premium games can appear in this row.
    val recent = rememberContinueGames(viewModel, games)
    val sections = ExploreScreenContent(hero, threeD, viewModel, onClick, fresh, shown, shown, trending, categories, shown, creators, shown, creatorsContent)
    // The list keeps its first item in view when items arrive above it, so it starts again at the
    // top when the continue-playing row comes or goes.
    val listState = remember(recent.isNotEmpty()) { LazyListState() }
    // The continue-playing row, when present, is the list's first item, and sections adds the
    // Explore sections after it.
    LazyColumn(Modifier.fillMaxSize().background(AppColors.background).statusBarsPadding(), listState) {
        if (recent.isNotEmpty()) {
            // The row opens a game with index 0, which ExploreTab's onClick replaces with the
            // game's position in the catalog.
            item(key = "continue") { ContinuePlayingRow(viewModel, recent) { onClick(it, 0) } }
        }
        sections(this)
    }
}

// ── Account ──────────────────────────────────────────────────────────────────────────────────

/**
 * The account page (route Account): sign-in card, or the signed-in account with refresh, sign-out
 * and delete. [onSignedOut] resets the navigation after a sign-out or a deletion; [onClose] closes
 * the page. [onOpen] is not used by this page.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun accountPage(viewModel: RewardManager, onOpen: Function2<*, *, *>, onSignedOut: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) {
    // onOpen is not passed on; the other two callbacks are wrapped to drop their results.
    val content: @Composable () -> Unit = { AccountContent(viewModel, { onSignedOut() }, { onClose() }) }
    X.runComposable(composer, changed, content)
}

@Composable
fun AccountContent(viewModel: RewardManager, onSignedOut: () -> Unit, onClose: () -> Unit) {
    // A null player means signed out: the sign-in card shows instead of the account details.
    val player by viewModel.ticketRepo.userFlow.collectAsState()
    val context = LocalContext.current
    // The holder is kept as well as the delegated var, because ActionCoroutine receives the holder
    // itself and clears it when sign-in ends.
    val signingInState = remember { mutableStateOf(false) }
    var signingIn by signingInState
    var refreshing by remember { mutableStateOf(false) }
    // The account the delete dialog is about (null: the local data only) and whether it shows.
    val summary = remember { mutableStateOf<PlayerSummary?>(null) }
    val showDelete = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ScreenTopBar(stringResource(R.string.account_title), onClose)
        // Copied to a local so the null check smart-casts; the delegated player can't be
        // smart-cast.
        val signedIn = player
        if (signedIn == null) {
            // The button gets signingIn as busy, so it turns into a spinner while the flag is set.
            SignInCard(signingIn) {
                val activity = context.findActivity()
                // Without an Activity nothing happens; while a sign-in runs, further taps are
                // ignored.
                if (activity != null && !signingIn) {
                    // Set before launching, so a quick second tap sees it even before the
                    // coroutine starts.
                    signingIn = true
                    // ActionCoroutine case 14: the welcome or failure toast, then signingIn is cleared.
                    viewModel.scope.launch { ActionCoroutine(viewModel, activity, context, signingInState, 14)(this) }
                }
            }
        } else {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(56.dp).clip(CircleShape).background(Accent), contentAlignment = Alignment.Center) {
                    Text(signedIn.name.take(1).uppercase(), color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                }
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(signedIn.name, color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
                    Text(signedIn.email, color = TextMuted, fontSize = 13.sp)
                }
            }
            // While refreshing, the row's value shows an ellipsis; the flag clears after
            // refreshPlayer returns.
            StatCard(stringResource(R.string.refresh_profile), null, if (refreshing) "…" else null, onClick = {
                refreshing = true
                viewModel.scope.launch {
                    viewModel.ticketRepo.refreshPlayer()
                    refreshing = false
                }
            })
            // onSignedOut runs only after signOut finishes, in the same coroutine.
            StatCard(stringResource(R.string.sign_out), null, null, onClick = {
                viewModel.scope.launch {
                    viewModel.ticketRepo.signOut()
                    onSignedOut()
                }
            })
        }
        // The delete row shows in both states. Its click records the current player, or null when
        // signed out, so the dialog's confirm knows whether to delete the account or only the
        // local data.
        StatCard(
            stringResource(if (signedIn != null) R.string.delete_account else R.string.delete_data),
            null, null, destructive = true,
            onClick = {
                summary.value = signedIn
                showDelete.value = true
            },
        )
    }
    if (showDelete.value) {
        // One dismiss action serves the outside tap, Cancel and Delete; it is given both summary
        // and showDelete.
        val dismiss = FlagTextResetAction(summary, showDelete, 1)
        // Title and text come from DeleteDialogAction kinds 0 and 1, both reading summary.
        AlertDialog(
            onDismissRequest = { dismiss.invoke() },
            title = f0.d_2(-1220533921, DeleteDialogAction(summary, 0), true).typed<@Composable () -> Unit>(),
            text = f0.d_2(-1220533888, DeleteDialogAction(summary, 1), true).typed<@Composable () -> Unit>(),
            confirmButton = {
                TextButton(onClick = {
                    val account = summary.value
                    dismiss.invoke()
                    if (account != null) {
                        // The account is read into account before dismiss runs, since dismiss also
                        // holds summary. A signed-in deletion then goes to the server, resets
                        // navigation on success and shows a long toast on failure.
                        viewModel.scope.launch {
                            viewModel.ticketRepo.deleteAccount()
                                .onSuccess { onSignedOut() }
                                .onFailure { Toast.makeText(context, R.string.account_delete_failed, Toast.LENGTH_LONG).show() }
                        }
                    } else {
                        // Signed out: only the local store is reset, with no server call, and
                        // navigation resets at once.
                        viewModel.userStore.reset()
                        onSignedOut()
                    }
                }) { Text(stringResource(R.string.delete), color = AppColors.Danger) }
            },
            dismissButton = { TextButton(onClick = { dismiss.invoke() }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}

/** The sign-in card: title, body and the Google button (a spinner while [busy]). */
@Composable
fun SignInCard(busy: Boolean, onSignIn: () -> Unit) {
    // The outer padding spaces the card from the screen, clip and background draw the card, and
    // the inner 14 dp padding spaces its content.
    Column(Modifier.padding(16.dp, 10.dp, 16.dp, 0.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(CardBackground).padding(14.dp)) {
        Text(stringResource(R.string.account_signin_title), color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        Text(stringResource(R.string.account_signin_body), color = TextSecondary, fontSize = 14.sp)
        Spacer(Modifier.height(10.dp))
        GoogleSignInButton(busy, onSignIn, Modifier.fillMaxWidth())
    }
}

/** The Google sign-in button: a spinner while [busy]. */
@Composable
fun GoogleSignInButton(busy: Boolean, onSignIn: () -> Unit, modifier: Modifier) {
    // enabled = !busy blocks repeat taps while a sign-in runs; the spinner replaces the label, and
    // the caller's fillMaxWidth keeps the button's width.
    Button(onClick = onSignIn, enabled = !busy, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = Color.White)) {
        if (busy) {
            CircularProgressIndicator(Modifier.size(18.dp), color = Color.Black, strokeWidth = 2.dp)
        } else {
            Text("G", color = Color(0xFF4285F4), fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.sign_in_google), color = Color.Black)
        }
    }
}

/** [GoogleSignInButton], flat form (FlagScreenLambda). */
fun actionButton(changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier, onSignIn: Function0<*>, busy: Boolean) {
    // Takes GoogleSignInButton's arguments in another order; onSignIn's result is dropped.
    val content: @Composable () -> Unit = { GoogleSignInButton(busy, { onSignIn() }, modifier) }
    X.runComposable(composer, changed, content)
}

// ── Profile tab ──────────────────────────────────────────────────────────────────────────────

/**
 * The Profile tab root: player name, sign-in state (opens the account page through
 * [onOpenAccount]), saved games ([onOpen] starts the player on them), language and blocked users;
 * [onExplore] switches to the Explore tab.
 */
@Suppress("UNCHECKED_CAST")
fun HomeScreenContent(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenAccount: Function0<*>, onExplore: Function0<*>, composer: Composer, changed: Int) {
    // onOpen reaches ProfileTab still untyped; only the two no-argument callbacks are wrapped.
    val content: @Composable () -> Unit = {
        ProfileTab(viewModel, onOpen, { onOpenAccount() }, { onExplore() })
    }
    X.runComposable(composer, changed, content)
}

/**
 * The Profile tab: PageListContent's entries in a list (header, saved games, the player's counts
 * and played games, settings). The list's paging, loading and error states, which this tab
 * doesn't have, are one idle state.
 */
@Composable
fun ProfileTab(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenAccount: () -> Unit, onExplore: () -> Unit) {
    val store = viewModel.userStore
    val savedIds by store.savedOrderedFlow.collectAsState()
    val records by store.statsFlow.collectAsState()
    val games by viewModel.catalog.games.collectAsState()
    // Saved games keep the saved order, and ids no longer in the catalog are dropped. Example:
    // saved [c, x, a] with games [a, b, c] gives [c, a].
    val saved = remember(savedIds, games) { savedIds.mapNotNull { id -> games.firstOrNull { it.id == id } } }
    // Played games follow catalog order and need at least one recorded play.
    val played = remember(records, games) { games.filter { (records[it.id]?.plays ?: 0) > 0 } }
    val scores = remember(records) { records.values.filter { it.plays > 0 } }
    // Holds the plays and best of every record, rebuilt as a new holder whenever records change.
    val playedStats = remember(records) { mutableStateOf(records.mapValues { app.activity.ItemStats(it.value.plays, it.value.best) }) }
    val idle = remember { mutableStateOf(false) }
    // The dialog and sheet flags start hidden; PageListContent receives each holder.
    val editName = remember { mutableStateOf(false) }
    val pickLanguage = remember { mutableStateOf(false) }
    val showBlocked = remember { mutableStateOf(false) }
    val showPlus = remember { mutableStateOf(false) }
    // rememberUpdatedState lets the content call the latest onOpenAccount without being rebuilt
    // when the callback changes.
    val openAccount = rememberUpdatedState(onOpenAccount)
    // This scope belongs to the composition, so its work stops when the tab leaves.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val content = PageListContent(
        played, viewModel, idle, idle, editName, idle, 3, played, saved, onExplore, idle, idle, idle, true, onOpenAccount, onOpen, {}, scores,
        playedStats, scope, context, pickLanguage, showBlocked, showPlus, openAccount as MutableState<*>, idle,
    )
    // The list draws the app background and sits below the status bar; PageListContent supplies
    // every item.
    LazyColumn(Modifier.fillMaxSize().background(AppColors.background).statusBarsPadding()) {
        content(C.j(this))
    }
}

/** The saved games (flat form; ListChainAction restarts it): a row that opens the player at a tapped game, else a notice that runs [onEmpty]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SavedGamesContent(games: List<*>, onEmpty: Function0<*>, onOpen: y5.c_2<*, *>, onSecond: Function0<*>, composer: Composer, changed: Int) {
    val restart = X.o_2.wrap(composer).Y(-1893440419)
    // onOpen is cast to take the tapped index; onSecond is not drawn here, only handed to
    // ListChainAction.
    X.runComposable(restart, changed) { SavedGames(games as List<Game>, { onEmpty() }, { (onOpen as (Int) -> Any?)(it) }) }
    restart.t()?.a(ListChainAction(games, { onEmpty() }, onOpen as y5.c_2<Any?, Any?>, { onSecond() }, changed, 0) as Function2<Any?, Any?, Any?>)
}

@Composable
private fun SavedGames(games: List<Game>, onEmpty: () -> Unit, onOpen: (Int) -> Unit) {
    // With nothing saved, one settings row stands in, and tapping it runs onEmpty.
    if (games.isEmpty()) {
        StatCard(stringResource(R.string.saved_games), stringResource(R.string.saved_games_empty), null, onClick = onEmpty)
        return
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        SectionTitle(stringResource(R.string.saved_games))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Items are keyed by game id, so the list must not hold a game twice; onOpen gets the
            // position in this list.
            items(games.size, key = { games[it].id }) { index ->
                Column(Modifier.width(110.dp).clickable { onOpen(index) }) {
                    // The cover is as wide as the 110 dp column, so the title below ellipsizes at
                    // the cover's width.
                    app.games.GameIcon(games[index], Modifier.size(110.dp), true, 12.dp)
                    Spacer(Modifier.height(6.dp))
                    Text(games[index].title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}

/** The app language in force: the first application locale, or System when none is set. */
internal fun currentLanguage(): AppLanguage {
    val tags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
    // Only the first locale counts, and its region part is cut off, so "en-US,fr" compares as
    // "en".
    val first = tags.substringBefore(',').substringBefore('-')
    // Entries without a tag never match; with no match, System is returned.
    return AppLanguage.entries.firstOrNull { it.tag != null && it.tag == first } ?: AppLanguage.System
}

@Composable
internal fun languageLabel(language: AppLanguage): String = when (language) {
    // Only System is translated; the named languages are fixed strings, the same in every locale.
    AppLanguage.System -> stringResource(R.string.language_system)
    AppLanguage.English -> "English"
    AppLanguage.Indonesian -> "Bahasa Indonesia"
}

/** Edits the player name (up to 20 characters); Save (ReportLambda's UserStore kind) takes 2 or more after trimming, saves and hides. */
@Composable
fun PlayerNameDialog(store: app.tournament.UserStore, name: String, showing: androidx.compose.runtime.MutableState<Boolean>) {
    // Seeded from name once; a later change to name doesn't reset what was typed.
    val text = remember { mutableStateOf(name) }
    // Input is cut to 20 characters as it arrives, so pasting longer text keeps the first 20. The
    // confirm button is remembered once and reads text and showing through their holders, so it
    // sees current values.
    AlertDialog(
        onDismissRequest = { showing.value = false },
        title = { Text(stringResource(R.string.player_name_title)) },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it.take(20) },
                singleLine = true,
                placeholder = { Text(stringResource(R.string.player_name_hint)) },
            )
        },
        confirmButton = remember { f0.d_2(-1419263022, app.arena2.ReportLambda(11, store, text, showing), true) }.typed(),
        dismissButton = { TextButton(onClick = { showing.value = false }) { Text(stringResource(R.string.cancel)) } },
    )
}

/** The blocked-users sheet: ModalSheetContent's kind 0 (the list with Unblock, DELETE /api/v1/blocks/{id}). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlockedUsersSheet(viewModel: RewardManager, onDismiss: () -> Unit) {
    val store = viewModel.userStore
    // Seeded with the stored list so it shows at once; the effect below keeps it current for the
    // sheet's lifetime.
    val users = remember { mutableStateOf(store.blockedFlow.value) }
    // Handed to the sheet content, with an empty set at first.
    val unblocking = remember { mutableStateOf(emptySet<String>()) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    androidx.compose.runtime.LaunchedEffect(Unit) { store.blockedFlow.collect { users.value = it } }
    // A signed-in player's blocks made on other devices (GET /api/v1/blocks) join the local list.
    androidx.compose.runtime.LaunchedEffect(viewModel.ticketRepo.token) {
        // Keyed on the token, so the request reruns after a sign-in; with no token nothing is
        // fetched, and a failed request is dropped, leaving the local list as it is.
        if (viewModel.ticketRepo.token != null) runCatching { viewModel.api.blockedUsers() }.onSuccess { store.saveBlocked(store.blockedFlow.value + it) }
    }
    // Dismissal goes straight to onDismiss; the sheet's body is the content built from users,
    // unblocking and the scope.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.sheetBackground) {
        val content: @Composable ColumnScope.() -> Unit =
            f0.d_2(-1893440418, ModalSheetContent(users, scope, viewModel, context, unblocking), true).typed()
        content()
    }
}

/**
 * An empty state in flat form (app.tips.ScreenLambda): [icon] over [title] and [body], and when
 * [action]'s first part is a click handler, a button labelled [actionLabel] that runs it.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun EmptyState(title: String, body: String, actionLabel: String, icon: androidx.compose.ui.graphics.vector.ImageVector, action: j5.f_2<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
    // When the cast finds no no-argument function, onAction is null and the button is left out.
    val onAction = action.l as? () -> Any?
    val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
            // Icon, title and body are always drawn; only the button depends on the action.
            androidx.compose.material3.Icon(icon, null, Modifier.size(40.dp), tint = AppColors.textSecondary)
            Text(title, color = AppColors.textPrimary, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, modifier = Modifier.padding(top = 8.dp))
            Text(body, color = AppColors.textSecondary, modifier = Modifier.padding(top = 4.dp))
            if (onAction != null) androidx.compose.material3.TextButton(onClick = { onAction() }) { Text(actionLabel, color = AppColors.accent) }
        }
    }
    X.runComposable(composer, changed, content)
}

// ── app/nav restart lambdas (ActionLambda, ContentLambda, DialogLambda, ScreenContentLambda): flat members ──

@Suppress("UNCHECKED_CAST")
private fun <T> navSlot(lambda: Any): T = f0.d_2.adapt(lambda) as T

/** A label and its value on one line (ActionLambda kind 1). */
fun infoLine(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) = X.runComposable(composer, changed) {
    // The label takes the remaining width, so the value sits at the end of the line.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = AppColors.textSecondary, fontSize = 14.sp)
        Text(value, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A label over its value (ActionLambda kind 2). */
fun detailLine(label: String, value: String, composer: androidx.compose.runtime.Composer, changed: Int) = X.runComposable(composer, changed) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, color = AppColors.textSecondary, fontSize = 12.sp)
        Text(value, color = Color.White, fontSize = 14.sp)
    }
}

/** A header ([header], clicks run [onClick]) over a [body] shown while [expanded] (ContentLambda kind 1). */
fun animatedSection(expanded: Boolean, header: Function2<*, *, *>, body: Function2<*, *, *>, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Both slots go through navSlot and are then used as composable lambdas.
    val top: @Composable () -> Unit = navSlot(header)
    val inner: @Composable () -> Unit = navSlot(body)
    X.runComposable(composer, changed) {
        Column(Modifier.fillMaxWidth()) {
            // A tap anywhere on the header area runs onClick; expanded alone decides whether the
            // body shows.
            Box(Modifier.fillMaxWidth().clickable { onClick() }) { top() }
            app.premium.ui.AnimatedVisibilityWrapper(expanded, Modifier, inner)
        }
    }
}

/** A dialog's buttons: dismiss, then [confirmLabel] running [onConfirm] while [enabled] (ContentLambda kind 2). */
fun dialogActions(confirmLabel: String, enabled: Boolean, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = X.runComposable(composer, changed) {
    // Arrangement.End puts both buttons at the end, Cancel first; disabling confirm never disables
    // Cancel.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel), color = AppColors.textSecondary) }
        TextButton(onClick = { onConfirm() }, enabled = enabled) { Text(confirmLabel, color = AppColors.accent) }
    }
}

/** A text link (DialogLambda kind 1). */
fun linkRow(text: String, modifier: Modifier, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) = X.runComposable(composer, changed) {
    // The caller's modifier comes first, so the clickable and its padding sit inside whatever it
    // sets.
    Text(text, modifier.clickable { onClick() }.padding(vertical = 8.dp), color = AppColors.accent, fontSize = 14.sp)
}

/** A settings row: [title] and its current [value]; clicks run [onClick] while [enabled] (ScreenContentLambda kind 1). */
@Suppress("UNUSED_PARAMETER")
fun optionRow(title: String, enabled: Boolean, value: String, onClick: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) = X.runComposable(composer, changed) {
    // clickable(enabled) turns taps off, and the title greys out to match.
    Row(Modifier.fillMaxWidth().clickable(enabled = enabled) { onClick() }.padding(16.dp, 12.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = if (enabled) Color.White else AppColors.textSecondary, fontSize = 15.sp)
        Text(value, color = AppColors.textSecondary, fontSize = 14.sp)
    }
}

// CommentSectionLambda: the text fields' slots of the game screens.
/** The clear-text icon (CommentSectionLambda kind 6). */
@JvmField
val clearTextIcon: @Composable () -> Unit = {
    Icon(androidx.compose.material.icons.Icons.Filled.Clear, contentDescription = stringResource(R.string.clear))
}

/** The dismiss button label (CommentSectionLambda kind 7). */
@JvmField
val dismissLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

/** The second dismiss button label (CommentSectionLambda kind 8). */
@JvmField
val secondaryDismissLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(android.R.string.ok)) }

/** The player-name field's placeholder (CommentSectionLambda default kind). */
@JvmField
val fieldPlaceholder: @Composable () -> Unit = { Text(stringResource(R.string.player_name_hint)) }
