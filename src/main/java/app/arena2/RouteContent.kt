/*
 * Forwards every parameter to a ContentSwitcher instance and calls its b member with the animated
 * content scope, the top screen, the wrapped current composer and a changed mask of 0. It holds no
 * state of its own. The selected tab, feed route, bottom bar overlay and back stack are state
 * holders that the caller owns and passes through.
 */
package app.arena2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import app.main.MainViewModel
import app.tournament.CatalogGame
import app.tournament.PlayerSummary
import app.tournament.TournamentBanner
import kotlinx.coroutines.CoroutineScope

/** The content under the feed's back stack: the top [screen], or the tab roots; drawn by [ContentSwitcher]. */
@Composable
fun AnimatedContentScope.routeContent(
    screen: Screen?,
    viewModel: MainViewModel,
    games: State<List<CatalogGame>>,
    openProfile: (String) -> Unit,
    openDetails: (String) -> Unit,
    onOpenChallenge: (String) -> Unit,
    openGames: (List<CatalogGame>, Int) -> Unit,
    navBarBottom: Dp,
    selectedTab: MutableState<MainTab>,
    forYouGames: List<CatalogGame>,
    forYouPager: PagerState,
    discoverGames: List<CatalogGame>,
    discoverPager: PagerState,
    followingGames: List<CatalogGame>,
    followingPager: PagerState,
    feedRoute: MutableState<FeedRoute>,
    onShowInvite: (String) -> Unit,
    navigate: (String) -> Unit,
    bottomBarOverlay: MutableState<Boolean>,
    tournamentBanner: TournamentBanner,
    openGame: (String) -> Unit,
    profile: State<PlayerSummary?>,
    backStack: SnapshotStateList<Screen>,
    scope: CoroutineScope,
    context: Context,
) {
    // Arguments must follow ContentSwitcher's constructor order. navBarBottom goes in as its raw
    // float value rather than as a Dp, and a new instance is built on every recomposition.
    ContentSwitcher(
        viewModel, games, openProfile, openDetails, onOpenChallenge, openGames, navBarBottom.value, selectedTab,
        forYouGames, forYouPager, discoverGames, discoverPager, followingGames, followingPager, feedRoute, onShowInvite,
        navigate, bottomBarOverlay, tournamentBanner, openGame, profile, backStack, scope, context,
    ).b(this, screen, X.o_2.wrap(currentComposer), 0)
}
