package app.profile

import androidx.compose.runtime.Composable
import app.main.MainViewModel
import app.topbar.CreatorScreen

/** A creator's profile (the same page as the creator route); a tapped game opens on its own. */
@Composable
fun profileScreen(viewModel: MainViewModel, handle: String, onBack: () -> Unit, onOpenGame: (String) -> Unit, onOpenChallenge: (String) -> Unit) {
    CreatorScreen(viewModel, handle, onBack) { games, index -> onOpenGame(games[index].id) }
}
