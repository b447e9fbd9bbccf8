/*
 * Glue between the content switcher and the screens it shows: aliases for route actions, callback
 * objects that push or remove entries on a shared SnapshotStateList back stack, and wrappers that
 * pass composer and changed to X.runComposable around a composable declared elsewhere. The back
 * stack is the one piece of state the callbacks share; each edits it in place, and Compose redraws
 * from the change. The callbacks take untyped arguments and cast them when invoked, so a caller
 * passing the wrong type gets a ClassCastException at that moment rather than at compile time.
 */
package app.arena2

import androidx.compose.animation.AnimatedVisibilityScope
import app.actions.ActionCoroutine
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.events.RewardManager
import app.tournament.Game
import app.tournament.PremiumGame as PremiumCatalogGame
import app.tournament.TournamentBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context

/** The bottom bar's height, in dp. */
val BottomBarHeight: Float get() = tabSize.value

/**
 * Casts the state's value straight to Boolean, so a null or non-Boolean value throws instead of
 * reading as false.
 */
fun isImmersive(state: MutableState<*>) = state.value as Boolean

/** A game's tips (itemSection) under ContentSwitcher's name. */
fun CategoryScreen(
    viewModel: RewardManager, section: GameTipsId, onBack: Function0<*>, onOpenThread: Function1<*, *>,
    onOpenChallenge: Function1<*, *>, composer: Composer, changed: Int,
) = itemSection(viewModel, section, { onBack() }, onOpenThread, onOpenChallenge, composer, changed)

// ContentSwitcher's names for the route actions.
typealias CloseScreen = ListRemoveAction
typealias OpenScreen = ItemAdder
typealias NavigateAction = ListAddRemoveAction
typealias StateSetter = SetStateAction
typealias PrimaryAction = StarInvokeAction
typealias GameAction = FieldInvokeAction
typealias ListSize = ListSizeLambda
typealias BottomBarContent = ComposableContent

/** Removes a screen whose game is gone, once, as the screen's LaunchedEffect body. */
class DismissMissing(
    private val backStack: SnapshotStateList<Screen>,
    private val screen: Screen,
    continuation: Any?,
    private val kind: Int,
) : y5.e_2<Any?, Any?, Any?> {
    /**
     * The scope and continuation are ignored and the body finishes at once.
     * SnapshotStateList.remove drops the first entry equal to the screen and returns false when
     * there is none, so running it after the screen is already gone changes nothing.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        backStack.remove(screen)
        return Unit
    }
}

/** The premium page's play action: opens the premium game's player. */
class ProfileAction(private val navigator: RewardManager, private val backStack: SnapshotStateList<Screen>, private val kind: Int) :
    y5.c_2<Any?, Any?> {
    override fun invoke(game: Any?): Any? {
        // Takes a PremiumCatalogGame or its bare id; any other argument, null included, fails the
        // String cast.
        val id = (game as? PremiumCatalogGame)?.id ?: game as String
        // Only the top entry is compared, so a repeated tap while the player is on top adds
        // nothing, while an equal entry lower in the stack does not block a push; an empty stack
        // gives null and always pushes.
        if (backStack.lastOrNull() != PremiumPlayer(id)) backStack.add(PremiumPlayer(id))
        return Unit
    }
}

/** Opens a challenge by its code: loads it and shows its game, or toasts. */
class OpenCodeAction(
    private val scope: CoroutineScope,
    private val navigator: RewardManager,
    private val backStack: SnapshotStateList<Screen>,
    private val context: Context,
    private val kind: Int,
) : y5.c_2<Any?, Any?> {
    /**
     * Returns the launched Job at once; loading the challenge and then navigating or toasting
     * happen later inside the coroutine, which ActionCoroutine runs with this launch's scope.
     */
    override fun invoke(code: Any?): Any? = scope.launch { ActionCoroutine(code, navigator, backStack, context, 6)(this) }
}

/** The home header over the feed: the For You / Discover / Following bar and the tournament banner. */
fun HomeHeader(
    tabState: MutableState<FeedRoute>,
    screenState: MutableState<MainTab>,
    banner: TournamentBanner,
    navigator: RewardManager,
    onSelect: Function1<*, *>,
    profile: State<*>,
    onPrimary: Function1<*, *>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    homeHeader(tabState, banner, navigator, onSelect as (String) -> Unit, onPrimary as (String) -> Unit)
}

/** The pager's chrome: a back button that closes the game list. */
fun CollectionOverlay(
    games: List<*>,
    pager: PagerState,
    screen: Screen,
    backStack: SnapshotStateList<Screen>,
    kind: Int,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(Modifier.fillMaxSize().statusBarsPadding()) {
        // Removes this screen's own entry, not the top one, so the button still closes the pager
        // when another screen sits above it; statusBarsPadding keeps the button clear of the
        // status bar.
        IconButton(onClick = { backStack.remove(screen) }, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
        }
    }
}


/** followingEmpty in the compiled form ContentSwitcher calls. */
fun EmptyShelf(onFindPlayer: Function0<*>, onBack: Function0<*>, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) { followingEmpty({ onFindPlayer() }, { onBack() }) }

/** updateBanner in the compiled form ContentSwitcher calls. */
fun BottomBar(viewModel: RewardManager, modifier: Modifier, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) { updateBanner(viewModel, modifier) }

/** bottomBar in the compiled form ComposableContent calls. */
fun TabBar(selected: MainTab, overlay: Boolean, onSelect: (MainTab) -> Unit, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) { bottomBar(selected, overlay, onSelect) }
