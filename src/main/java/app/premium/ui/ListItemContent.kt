/*
 * Adds premium sections to a lazy list: a retry row that asks the premium repository to refresh,
 * and a genre grid whose cards write the tapped genre into state owned by the caller. Both
 * functions only emit list items; neither loads data itself apart from the retry launch.
 */
package app.premium.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.creator.ui.CreatorCard
import app.creator.ui.SectionTitle
import app.events.RewardManager
import app.tips.RetryError
import app.tournament.Game
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LazyListScope.loadFailedItem(
    scope: CoroutineScope,
    manager: RewardManager,
) {
    item {
        // Each retry launches a new refreshPremium(true) coroutine in the caller's scope, so
        // repeated taps can overlap.
        RetryError(
            message = stringResource(R.string.premium_load_failed),
            onRetry = { scope.launch { manager.premiumRepository.refreshPremium(true) } },
        )
    }
}

fun LazyListScope.GenreWallScroller(
    genreToGames: List<Pair<String, List<Game>>>,
    selectedGenre: MutableState<String?>,
) {
    // The whole grid is one lazy item, so every genre card is composed together rather than per
    // visible row.
    item {
        SectionTitle(title = stringResource(R.string.explore_genres))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Two genre cards per row.
            genreToGames.chunked(2).forEach { pair ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Rows come from chunked(2), e.g. five genres give rows of 2, 2 and 1.
                    for ((genre, games) in pair) {
                        val count = games.size
                        // games.first() throws on an empty list, so every genre must map to at
                        // least one game; that first game is the one handed to the card.
                        CreatorCard(
                            label = genre,
                            count = count,
                            game = games.first(),
                            modifier = Modifier.weight(1f),
                            onClick = {
                                selectedGenre.value = genre
                            },
                        )
                    }
                    // Keeps a lone card at half width.
                    if (pair.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
