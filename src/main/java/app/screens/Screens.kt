/*
 * Gives ContentSwitcher's screen names to composables defined in other packages. Each function
 * forwards its arguments unchanged and in the same order, together with the composer and changed
 * value it got. The names do not match their targets: SettingsTab draws HomeScreenContent,
 * LibraryTab draws exploreTab and PublisherScreen draws titledScreen.
 */
package app.screens

import androidx.compose.runtime.Composer
import app.creator.ui.gameDetail
import app.creator.ui.exploreTab
import app.events.RewardManager
import app.topbar.titledScreen
import app.tournament.Game
import app.creator.ui.accountPage
import app.creator.ui.HomeScreenContent as profileTab

// ContentSwitcher's names for the screens of app.creator.ui and app.topbar.

fun GameDetailsScreen(
    viewModel: RewardManager, game: Game, onClose: Function0<*>, onPlay: Function0<*>, onOpenCreator: Function1<*, *>,
    onOpenGame: Function1<*, *>, onSecondary: Function0<*>?, composer: Composer, changed: Int,
) = gameDetail(viewModel, game, onClose, onPlay, onOpenCreator, onOpenGame, onSecondary, composer, changed)

/**
 * The account page; onSignedOut and onClose are passed on as given.
 */
fun AccountScreen(viewModel: RewardManager, onOpen: Function2<*, *, *>, onSignedOut: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) =
    accountPage(viewModel, onOpen, onSignedOut, onClose, composer, changed)

/**
 * Draws HomeScreenContent, which is imported under the name profileTab.
 */
fun SettingsTab(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenAccount: Function0<*>, onExplore: Function0<*>, composer: Composer, changed: Int) =
    profileTab(viewModel, onOpen, onOpenAccount, onExplore, composer, changed)

/**
 * Forwards to exploreTab with the same three callbacks.
 */
fun LibraryTab(viewModel: RewardManager, onOpen: Function2<*, *, *>, onOpenCreator: Function1<*, *>, composer: Composer, changed: Int) =
    exploreTab(viewModel, onOpen, onOpenCreator, composer, changed)

/**
 * The handle is handed to titledScreen as it is.
 */
fun PublisherScreen(viewModel: RewardManager, handle: String, onClose: Function0<*>, onOpen: Function2<*, *, *>, composer: Composer, changed: Int) =
    titledScreen(viewModel, handle, onClose, onOpen, composer, changed)
