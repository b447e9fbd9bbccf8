/*
 * Picks one explore section's title from kind and passes it, with the games and the state's
 * current value, to GameSection.
 */
package app.creator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.events.RewardManager
import app.tournament.Game
import com.getpingplay.app.R

@Composable
fun ExploreSection(
    viewModel: RewardManager,
    items: List<Game>,
    onClick: (Game, Int) -> Unit,
    followingState: State<Boolean>,
    kind: Int,
) {
    // 0 means trending, 1 means 3D, and any other value falls to the fresh section. Reading
    // followingState.value here makes the section recompose when that state changes.
    when (kind) {
        0 -> {
            val title = stringResource(R.string.explore_trending)
            GameSection(viewModel, title, items, followingState.value, onClick)
        }
        1 -> {
            val title = stringResource(R.string.explore_3d)
            GameSection(viewModel, title, items, followingState.value, onClick)
        }
        else -> {
            val title = stringResource(R.string.explore_fresh)
            // Only the fresh section is capped, keeping the first 10 games; 25 items show 10.
            val limited = items.take(10)
            GameSection(viewModel, title, limited, followingState.value, onClick)
        }
    }
}
