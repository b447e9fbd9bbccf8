/*
 * Builds the app's main feed screen in Jetpack Compose. feedScreen collects games, profile,
 * followed creators and the tournament schedule from MainViewModel, and builds three game lists,
 * each with its own pager: a seeded, weighted For You order, a Discover list and a Following list.
 * It keeps a back stack of Screen entries whose top entry routeContent draws. Navigation callbacks
 * only push onto that stack, and deep links, challenge codes and notification targets arrive as
 * parameters, are handled in effects and are then reported as consumed. The other functions draw
 * bars, banners and empty states, and some wrap composables for callers that pass a Composer and
 * change flags.
 */
@file:JvmName("FeedScreenKt")

package app.arena2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import f0.typed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.components.emptyState
import app.invite.inviteSheet
import app.main.MainViewModel
import app.notifications.notificationPrompt
import app.profile.profileScreen
import app.rewards.rewardOverlay
import app.schedule.activeTournaments
import app.schedule.currentTournament
import app.theme.AppColors
import app.tournament.CatalogGame
import app.tournament.MultipleTournaments
import app.tournament.NoTournament
import app.tournament.SingleTournament
import app.tournament.TournamentBanner
import app.update.UpdateState

import com.getpingplay.app.R

import java.time.Instant

import kotlin.math.pow
import kotlin.random.Random

import app.arena.EffectTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Height of the bottom bar's content row; the navigation bar inset is padded outside this height,
 * so the whole bar is taller by that inset.
 */
val tabSize: Dp = 64.dp

/**
 * Hosts the tab roots and the pushed screens; each non-null deep link, challenge code or
 * notification target is handled once per distinct value, after which its consume callback lets
 * the caller clear it.
 */
@Composable
fun feedScreen(
    viewModel: MainViewModel,
    deepLink: String?,
    onDeepLinkConsumed: () -> Unit,
    challengeCode: String?,
    onChallengeConsumed: () -> Unit,
    notificationTarget: String?,
    onNotificationConsumed: () -> Unit,
) {
    val tournaments = viewModel.tournaments
    val context = LocalContext.current
    val games = viewModel.feedGames.collectAsState()
    val profile = viewModel.ticketRepo.userFlow.collectAsState()
    val followedCreators = viewModel.userStore.followedFlow.collectAsState()
    // Tab and feed route use rememberSaveable and survive recreation, while bottomBarOverlay and
    // backStack use plain remember, so pushed screens are lost when the activity is recreated.
    val selectedTab = rememberSaveable { mutableStateOf(MainTab.Home) }
    val feedRoute = rememberSaveable { mutableStateOf(FeedRoute.ForYou) }
    val bottomBarOverlay = remember { mutableStateOf(false) }
    val backStack = remember { mutableStateListOf<Screen>() }
    val schedule by tournaments.state.collectAsState()
    // Keyed only on schedule, so now is read when the schedule last changed; a tournament starting
    // or ending without a new schedule emission leaves the banner as it was. With 2 or more active
    // tournaments this gives MultipleTournaments(count); otherwise it is whatever
    // currentTournament returns, or NoTournament for null.
    val tournamentBanner: TournamentBanner = remember(schedule) {
        val now = tournaments.now()
        val count = activeTournaments(schedule, now).tournaments.size
        if (count >= 2) {
            MultipleTournaments(count)
        } else {
            currentTournament(schedule, now)?.let { SingleTournament(it) } ?: NoTournament
        }
    }
    // Saveable, so an open invite sheet survives recreation; onShowInvite sets the code and the
    // sheet drawn at the end of the Box clears it.
    val pendingInvite = rememberSaveable { mutableStateOf<String?>(null) }
    val onShowInvite: (String) -> Unit = remember(pendingInvite) { { code -> pendingInvite.value = code } }
    // Reruns on each tab change and each change in stack depth; swapping the stack's contents at
    // the same size, as clear-then-add in resolveDeepLink does from a one-screen stack, does not
    // rerun it.
    LaunchedEffect(selectedTab.value, backStack.size) {
        viewModel.onNavigationChanged(selectedTab.value, backStack.lastOrNull())
    }
    // Bottom navigation bar inset converted from pixels to dp with the current density, passed
    // down to the route content.
    val navBarBottom = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // Saved with the screen state, so the For You order is the same after recreation; a new seed
    // is drawn only when no saved value exists.
    val feedSeed = rememberSaveable { Random.nextLong() }
    // Recomputed only when the game list or seed changes, so the freshness weights use the time of
    // that recomputation, not the time of display.
    val forYouGames = remember(games.value, feedSeed) { arrangeFeed(games.value, feedSeed, Instant.now()) }
    // The page-count lambda reads the current list size each time the pager asks, so it follows
    // list replacements.
    val forYouPager = rememberPagerState { forYouGames.size }
    // Unplayed games, newest first; publishedAt is compared as stored text and games without it
    // sort last. If every game is played the filter is empty and the full catalog order is shown
    // instead.
    val discoverGames = remember(games.value) {
        games.value
            .filter { !it.isPlayed }
            .sortedWith(compareByDescending<CatalogGame> { it.publishedAt })
            .ifEmpty { games.value }
    }
    // Keeps catalog order; empty when no followed creator has a game in the feed.
    val followingGames = remember(games.value, followedCreators.value) {
        games.value.filter { it.creatorId in followedCreators.value }
    }
    val discoverPager = rememberPagerState { discoverGames.size }
    val followingPager = rememberPagerState { followingGames.size }
    // Only the For You pager is synced, since that list is reshuffled whenever the games change;
    // the Discover and Following pagers keep their page index.
    feedPagerSync(forYouGames, forYouPager)
    // These callbacks are remembered without keys and created once; they stay valid because
    // backStack is itself a remembered list. openGames pushes the ids of the whole list plus the
    // tapped index.
    val openGames: (List<CatalogGame>, Int) -> Unit = remember { { games, index -> backStack.add(GameStackScreen(index, games.map { it.id })) } }
    val openProfile: (String) -> Unit = remember { { userId -> backStack.add(ProfileDestination(userId)) } }
    val navigate: (String) -> Unit = remember { { gameId -> backStack.add(PremiumGame(gameId)) } }
    val openDetails: (String) -> Unit = remember { { gameId -> backStack.add(GameProfileId(gameId)) } }
    // An id unknown to the catalog is dropped silently; a known one switches to Home and pushes a
    // one-game stack on top of whatever was open. Consumption is reported in both cases.
    LaunchedEffect(deepLink) {
        if (deepLink != null) {
            viewModel.catalog.find(deepLink)?.let { game ->
                selectedTab.value = MainTab.Home
                backStack.add(GameStackScreen(0, listOf(game.id)))
            }
            onDeepLinkConsumed()
        }
    }
    // resolveDeepLink may suspend on a catalog refresh; if challengeCode changes meanwhile this
    // effect is cancelled and onChallengeConsumed is not called for the old code.
    LaunchedEffect(challengeCode) {
        if (challengeCode != null) {
            resolveDeepLink(viewModel, backStack, context, challengeCode)
            onChallengeConsumed()
        }
    }
    // Challenges opened from inside screens are resolved in this composition's scope, so they are
    // cancelled when feedScreen leaves the composition.
    val scope = rememberCoroutineScope()
    val onOpenChallenge: (String) -> Unit = remember(scope, viewModel, context) {
        { code -> scope.launch { resolveDeepLink(viewModel, backStack, context, code) } }
    }
    // Unlike openDetails and navigate, this pushes only ids the catalog knows and ignores the
    // rest.
    val openGame: (String) -> Unit = remember(viewModel) {
        { gameId ->
            if (viewModel.catalog.find(gameId) != null) {
                backStack.add(GameStackScreen(0, listOf(gameId)))
            }
        }
    }
    // Only the presence of a target matters here: it clears every pushed screen and returns to the
    // Home tab.
    LaunchedEffect(notificationTarget) {
        if (notificationTarget != null) {
            backStack.clear()
            selectedTab.value = MainTab.Home
            onNotificationConsumed()
        }
    }
    // The feed may hide the bars while a game is played; leaving the Home root shows them.
    LaunchedEffect(selectedTab.value, backStack.size, block = EffectTask(backStack, selectedTab, bottomBarOverlay, null) as suspend CoroutineScope.() -> Unit)
    // With an empty stack on another tab, back returns to Home; on Home with an empty stack
    // neither handler is enabled and back goes to the system.
    BackHandler(enabled = backStack.isEmpty() && selectedTab.value != MainTab.Home) {
        selectedTab.value = MainTab.Home
    }
    BackHandler(enabled = backStack.isNotEmpty()) {
        // Pops one screen at a time; the two handlers' conditions never hold together.
        backStack.removeAt(backStack.lastIndex)
    }
    Box(Modifier.fillMaxSize()) {
        // The target is the top pushed screen, or null when the stack is empty; changing it
        // cross-fades the old and new content.
        AnimatedContent(
            targetState = backStack.lastOrNull(),
            modifier = Modifier.fillMaxSize().background(AppColors.background),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "routes",
        ) { screen ->
            routeContent(
                screen, viewModel, games, openProfile, openDetails, onOpenChallenge, openGames, navBarBottom,
                selectedTab, forYouGames, forYouPager, discoverGames, discoverPager, followingGames, followingPager,
                feedRoute, onShowInvite, navigate, bottomBarOverlay, tournamentBanner, openGame, profile,
                backStack, scope, context,
            )
        }
        // The invite sheet is drawn above the routes; dismissing clears the code, and choosing a
        // game clears it too and pushes a one-game stack.
        val invite = pendingInvite.value
        if (invite != null) {
            inviteSheet(
                viewModel,
                invite,
                { pendingInvite.value = null },
                { gameId: String ->
                    pendingInvite.value = null
                    backStack.add(GameStackScreen(0, listOf(gameId)))
                },
            )
        }
        // Drawn last in the Box, so both sit above the routes and the invite sheet.
        rewardOverlay(viewModel)
        notificationPrompt(viewModel)
    }
}

/**
 * Orders the feed by a seeded weighted shuffle, then interleaves it so that creators, genres and
 * promoted games are spread out.
 */
private fun arrangeFeed(games: List<CatalogGame>, seed: Long, now: Instant): List<CatalogGame> {
    // Two or fewer games are returned unchanged, with no shuffle and no spacing.
    if (games.size < 3) return games
    val scored = ArrayList<Pair<CatalogGame, Double>>(games.size)
    for (game in games) {
        // SplitMix64 of the id hash and the seed, mapped to a uniform value in (0, 1)
        val mixed0 = game.id.hashCode() * -7046029254386353131L + seed
        val mixed1 = (mixed0 xor (mixed0 ushr 30)) * -4658895280553007687L
        val mixed2 = (mixed1 xor (mixed1 ushr 27)) * -7723592293110705685L
        // ushr 11 keeps the top 53 bits, and adding 0.5 keeps the value above zero.
        val uniform = (((mixed2 xor (mixed2 ushr 31)) ushr 11) + 0.5) / 9.007199254740992E15
        // Played games weigh 0.6. Unplayed games published within 14 days weigh from 1.8 down to
        // 1.0, e.g. 7 days old gives (1 - 0.5) * 0.8 + 1 = 1.4; a future date gives a negative age
        // and more than 1.8. A missing or unparseable date, or one 14 or more days old, weighs
        // 1.0.
        val freshness = if (game.isPlayed) {
            0.6
        } else {
            val published = game.publishedAt?.let { runCatching { Instant.parse(it) }.getOrNull() }
            if (published != null) {
                val ageDays = (now.epochSecond - published.epochSecond) / 86400.0
                if (ageDays < 14.0) (1 - ageDays / 14) * 0.8 + 1.0 else 1.0
            } else {
                1.0
            }
        }
        // Only promoted games get a boost, clamped so a configured value below 1 counts as 1 and
        // one above 3 counts as 3.
        val boost = if (game.isPromoted) game.promotionBoost.coerceIn(1.0, 3.0) else 1.0
        // Weighted random key: a higher weight pushes the key towards 1
        scored.add(game to uniform.pow(1.0 / (freshness * boost)))
    }
    // Highest key first; the loop below scans this order and so prefers higher keys whenever its
    // rules allow.
    val remaining = scored.sortedWith(compareByDescending { it.second }).map { it.first }.toMutableList()
    val total = remaining.size
    val result = ArrayList<CatalogGame>(total)
    // Large negative start, so the first promoted game always passes the spacing rule.
    var lastPromotedIndex = -1073741824
    // Greedy placement: each pass takes the first remaining game, in key order, that meets the
    // strictest set of rules any remaining game can meet.
    while (remaining.isNotEmpty()) {
        val last = result.lastOrNull()
        val beforeLast = result.getOrNull(result.size - 2)
        // Most frequent creator among the games not yet placed; on a tie maxBy keeps the first
        // entry it meets.
        val dominant = remaining.groupingBy { it.creatorId }.eachCount().entries.maxBy { it.value }
        // When one creator holds at least half of what remains, e.g. 3 of 5 (6 >= 5), and did not
        // place the previous game, that creator is placed now, so its games are spread out while
        // other creators remain to fill the gaps.
        val preferDominant = dominant.value * 2 >= remaining.size && dominant.key != last?.creatorId
        // A promoted game needs at least 5 positions since the last promoted one: last promoted at
        // index 2 allows the next at index 7, not 6.
        val spacingOk = { game: CatalogGame -> !game.isPromoted || result.size - lastPromotedIndex >= 5 }
        val creatorOk = { game: CatalogGame ->
            if (preferDominant) game.creatorId == dominant.key else game.creatorId != last?.creatorId
        }
        // First tier adds the genre rule: a game may not make a third same-genre game in a row.
        // Later tiers drop the genre rule, then the creator rule; the spacing rule is never
        // dropped.
        var index = remaining.indexOfFirst {
            spacingOk(it) && creatorOk(it) &&
                (last == null || beforeLast == null || it.genre != last.genre || it.genre != beforeLast.genre)
        }
        if (index < 0) {
            index = remaining.indexOfFirst { spacingOk(it) && creatorOk(it) }
        }
        if (index < 0) {
            index = remaining.indexOfFirst { spacingOk(it) }
        }
        // Nothing passes spacing only when every remaining game is a promoted one placed too soon;
        // those games are left out of the result.
        if (index < 0) {
            break
        }
        val next = remaining.removeAt(index)
        if (next.isPromoted) {
            lastPromotedIndex = result.size
        }
        result.add(next)
    }
    // Applies when the scored list had 5 or more games.
    if (total >= 5) {
        // Keep promoted games apart when the feed wraps around from its end to its start
        while (true) {
            val first = result.indexOfFirst { it.isPromoted }
            val lastIndex = result.indexOfLast { it.isPromoted }
            // Gap across the wrap is size + first - last: size 10, first 1, last 7 gives 4, so the
            // last promoted game is removed and the check repeats until one or no promoted game
            // remains or the gap reaches 5.
            if (first < 0 || first == lastIndex || result.size + first - lastIndex >= 5) {
                break
            }
            // The removed game is dropped from the feed, so the result gets shorter.
            result.removeAt(lastIndex)
        }
    }
    return result
}

@Composable
fun bottomBar(selected: MainTab, overlay: Boolean, onSelect: (MainTab) -> Unit) {
    // Over content the bar fades in from transparent; otherwise both gradient stops are the
    // background color, giving a solid bar.
    val brush = if (overlay) {
        Brush.verticalGradient(
            listOf(Color.Transparent, AppColors.background.copy(alpha = 0.85f), AppColors.background)
        )
    } else {
        Brush.verticalGradient(listOf(AppColors.background, AppColors.background))
    }
    Row(
        modifier = Modifier.fillMaxWidth().background(brush).navigationBarsPadding().height(tabSize),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every tab gets weight 1 and so an equal width, in MainTab declaration order.
        MainTab.entries.forEach { tab -> BottomTabButton(tab, tab == selected, onSelect, Modifier.weight(1f)) }
    }
}

/** One bottom bar tab: its icon in a pill (wide while [isSelected]) over its label. */
@Composable
fun BottomTabButton(tab: MainTab, isSelected: Boolean, onSelect: (MainTab) -> Unit, modifier: Modifier) {
    // Clicks show no ripple; the interaction source is remembered so it persists across
    // recompositions.
    Column(
        modifier = modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                onSelect(tab)
            }
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Pill widens from 28 to 48 dp with an underdamped spring, so it overshoots a little when
        // selected.
        val pillWidth by animateDpAsState(
            if (isSelected) 48.dp else 28.dp,
            spring(dampingRatio = 0.6f),
            label = "pill",
        )
        Box(
            modifier = Modifier
                .width(pillWidth)
                .height(30.dp)
                .clip(CircleShape)
                .background(
                    if (isSelected) {
                        AppColors.accentGradient()
                    } else {
                        // A transparent gradient keeps both branches of type Brush for the same
                        // background call.
                        Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The tab label is used as the icon's content description and is also shown as the
            // text below it.
            Icon(
                if (isSelected) tab.selectedIcon else tab.icon,
                stringResource(tab.labelRes),
                Modifier.size(22.dp),
                if (isSelected) Color.White else AppColors.textMuted,
            )
        }
        Spacer(Modifier.height(3.dp))
        Text(
            stringResource(tab.labelRes),
            color = if (isSelected) Color.White else AppColors.textMuted,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** [BottomTabButton], flat form (FlagScreenLambda). */
@Suppress("UNCHECKED_CAST")
fun tabButton(tab: MainTab, isSelected: Boolean, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) {
    // The casts are unchecked because function types are erased, so a wrong onSelect type is not
    // detected here.
    val content: @Composable () -> Unit = { BottomTabButton(tab, isSelected, onSelect as (MainTab) -> Unit, Modifier) }
    X.runComposable(composer, changed, content)
}

/**
 * Three layers in one Box: route tabs centered, the title or search content at the start, and the
 * search button at the end.
 */
@Composable
fun feedTopBar(
    selected: FeedRoute,
    isSearching: Boolean,
    onSelect: (FeedRoute) -> Unit,
    onSearchClick: () -> Unit,
    searchContent: (@Composable () -> Unit)?,
) {
    val context = LocalContext.current
    Box(
        Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(AppColors.background.copy(alpha = 0.55f), Color.Transparent)))
            .padding(top = 6.dp, bottom = 18.dp)
    ) {
        Row(
            Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FeedRoute.entries.forEach { route ->
                val isSelected = route == selected
                Column(
                    Modifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                        onSelect(route)
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResource(route.labelRes),
                        color = if (isSelected) Color.White else Color.White.copy(alpha = 0.6f),
                        softWrap = false,
                        maxLines = 1,
                        style = if (isSelected) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Underline grows from 0 to 22 dp under the selected route and shrinks away
                    // under the others.
                    val underlineWidth by animateDpAsState(if (isSelected) 22.dp else 0.dp, spring(), label = "tab")
                    Box(
                        Modifier
                            .width(underlineWidth)
                            .height(3.dp)
                            .clip(CircleShape)
                            .background(AppColors.accentGradient())
                    )
                }
            }
        }
        Row(
            Modifier.align(Alignment.CenterStart).padding(start = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The app name fades out while searching; search content appears only when searching
            // and a search composable is supplied.
            AnimatedVisibility(visible = !isSearching, enter = fadeIn(), exit = fadeOut()) {
                Text(
                    context.getString(R.string.app_name),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            if (isSearching && searchContent != null) {
                searchContent()
            }
        }
        // The search button is always shown and has no content description.
        IconButton(
            onClick = onSearchClick,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 4.dp),
        ) {
            Icon(Icons.Default.Search, contentDescription = null, tint = Color.White)
        }
    }
}

@Composable
fun followingEmpty(onFindPlayer: () -> Unit, onBack: () -> Unit) {
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        val title = stringResource(R.string.following_empty_title)
        val body = stringResource(R.string.following_empty_body)
        val actionLabel = stringResource(R.string.following_empty_action)
        // The action pair gives emptyState its button label and click handler.
        emptyState("\ud83d\udc40", title, body, action = Pair(actionLabel, onFindPlayer))
        // A text link placed 120 dp above the bottom edge; onBack decides where it leads.
        Text(
            stringResource(R.string.back_to_for_you),
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 120.dp)
                .clickable(onClick = onBack),
            color = AppColors.textSecondary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** Keeps the pager on the same game when the feed list is replaced. */
@Composable
fun feedPagerSync(games: List<CatalogGame>, pagerState: PagerState) {
    // A one-element array serves as a holder that persists across recompositions, and writing to
    // it triggers no recomposition.
    val previousGames = remember { arrayOf(games) }
    // Read the current game from the old list before replacing it. The page index refers to
    // that list.
    // It is read while composing: once measured, the pager has already moved its page by key.
    val current = remember(games) { previousGames[0].getOrNull(pagerState.currentPage).also { previousGames[0] = games } }
    // Example: old list [A, B, C] on page 1 gives current B; a new list [B, A, C] finds B at 0 and
    // scrolls there, while [C, B, A] keeps page 1. If the old page was out of range or the game is
    // gone, the pager keeps its index.
    LaunchedEffect(games) {
        if (current != null) {
            val index = games.indexOfFirst { it.id == current.id }
            if (index >= 0 && index != pagerState.currentPage) {
                pagerState.scrollToPage(index)
            }
        }
    }
}

@Composable
fun backTopBar(title: String, onBack: () -> Unit) {
    // Fixed 56 dp row that fades into transparency, so content shows beneath it; long titles are
    // cut to one line with an ellipsis.
    Row(
        Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(AppColors.background.copy(alpha = 0.6f), Color.Transparent)))
            .height(56.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
        Text(
            title,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun profileRoute(
    viewModel: MainViewModel,
    destination: ProfileDestination,
    onBack: () -> Unit,
    onOpenGame: (String) -> Unit,
    onOpenChallenge: (String) -> Unit,
) {
    // A destination that is not equal to the previous one discards the profile screen's remembered
    // state instead of reusing it.
    key(destination) {
        profileScreen(viewModel, destination.handle, onBack, onOpenGame, onOpenChallenge)
    }
}

@Composable
fun updateBanner(viewModel: MainViewModel, modifier: Modifier) {
    val updateState = viewModel.updates.state.collectAsState()
    // Nothing is drawn when the context is not an Activity, since the update action needs one.
    val activity = LocalContext.current as? Activity ?: return
    val (message, action) = when (val state = updateState.value) {
        // Idle draws nothing; the other states choose the message and the action label, and
        // Available includes its version.
        UpdateState.Idle -> return
        UpdateState.ReadyToInstall ->
            stringResource(R.string.update_ready) to stringResource(R.string.update_restart)
        is UpdateState.Available ->
            stringResource(R.string.update_available, state.version) to stringResource(R.string.update_action)
    }
    Row(
        modifier
            .clip(CircleShape)
            .background(AppColors.surface)
            .border(1.dp, AppColors.border, CircleShape)
            .padding(start = 16.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            message,
            Modifier.weight(1f, fill = false),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            action,
            Modifier
                .clip(CircleShape)
                .background(AppColors.buttonGradient())
                .clickable { viewModel.onUpdateAction(activity, updateState.value) }
                .padding(horizontal = 14.dp, vertical = 7.dp),
            color = Color.White,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
        // Close button; dismissUpdate decides whether the banner comes back.
        Text(
            "\u2715",
            Modifier
                .clip(CircleShape)
                .clickable { viewModel.dismissUpdate() }
                .padding(horizontal = 10.dp, vertical = 6.dp),
            color = AppColors.textSecondary,
        )
    }
}

/** Opens the game of a challenge on top of the catalog, or shows a toast when that is not possible. */
suspend fun resolveDeepLink(
    viewModel: MainViewModel,
    backStack: SnapshotStateList<Screen>,
    context: Context,
    code: String,
) {
    val challenge = viewModel.findChallenge(code)
    // A game missing from the catalog may be new, so refresh once. Refresh failures are swallowed
    // and lead to the toast below; a cancellation ends the resolution.
    if (challenge != null && viewModel.catalog.find(challenge.gameId) == null) {
        // The challenged game may be missing from a stale catalog
        runCatching { viewModel.catalog.refresh() }.onFailure { if (it is CancellationException) throw it }
    }
    // On success the stack is replaced by one screen: the challenged game first, then every other
    // catalog game in catalog order, opened at index 0.
    if (challenge != null) {
        val gameId = challenge.gameId
        if (viewModel.catalog.find(gameId) != null) {
            backStack.clear()
            val otherIds = viewModel.catalog.games.value.map { it.id }.filter { it != gameId }
            backStack.add(GameStackScreen(0, listOf(gameId) + otherIds))
            return
        }
        // The challenge was found but its game is still missing after the refresh, so the session
        // state is cleared before the toast.
        viewModel.sessionState.value = null
    }
    // Also reached when no challenge matches the code; both callers here run this in Compose
    // coroutine scopes on the main thread.
    Toast.makeText(context, context.getString(R.string.challenge_open_failed), Toast.LENGTH_LONG).show()
}

/** [feedTopBar] in flat form (ComposeLambda2); [searchContent] is a compiled-form composable lambda. */
@Suppress("UNCHECKED_CAST")
fun feedTab(
    selected: FeedRoute, isSearching: Boolean, onSelect: Function1<*, *>, onSearchClick: Function0<*>, searchContent: Function2<*, *, *>?,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // A null searchContent stays null, so the top bar then shows no search field.
    val search: (@Composable () -> Unit)? = searchContent?.let { f0.d_2(0, it, true).typed<@Composable () -> Unit>() }
    // onSearchClick is wrapped so its return value is discarded; onSelect is cast unchecked like
    // the bottom tab wrapper's.
    val content: @Composable () -> Unit = { feedTopBar(selected, isSearching, onSelect as (FeedRoute) -> Unit, { onSearchClick() }, search) }
    X.runComposable(composer, changed, content)
}

/**
 * A game's tips list (the GameTips route), flat for compiled-form callers (ScreenLambda,
 * ContentSwitcher): the tips screen of [section]'s game (ArenaComposables.labeledActions).
 */
fun itemSection(
    rm: app.events.RewardManager,
    section: GameTipsId,
    onBack: Function0<*>,
    onOpenThread: Function1<*, *>,
    onOpenChallenge: Function1<*, *>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) = app.tips.ArenaComposables.labeledActions(rm, section.gameId, onBack, onOpenThread, onOpenChallenge, composer, changed)
