package app.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.events.RewardManager
import app.premium.ui.GameScreen
import app.premium.ui.PremiumContent
import app.premium.ui.PremiumScreen
import app.tournament.Game

// ContentSwitcher's names for the premium screens, in its compiled form.


/** The Premium tab. */
@Suppress("UNCHECKED_CAST")
fun DownloadsTab(viewModel: RewardManager, onOpenGame: Function1<*, *>, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) { PremiumScreen(viewModel, onOpenGame as (String) -> Unit) }

/** A premium game being played. */
fun PlayerScreen(viewModel: RewardManager, game: Game, onExit: Function0<*>, composer: Composer, changed: Int) =
    X.runComposable(composer, changed) { GameScreen(viewModel, game) { onExit() } }

/** A premium game's page; [onPlay] gets the premium game to play. */
fun ProfileScreen(viewModel: RewardManager, gameId: String, onBack: Function0<*>, onPlay: Function1<*, *>, composer: Composer, changed: Int) =
    PremiumContent(viewModel, gameId, onBack, onPlay, composer, changed)
