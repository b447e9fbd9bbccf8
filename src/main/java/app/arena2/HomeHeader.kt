/*
 * Draws the feed header in a column under the status bar. The tab bar owns the search toggle and
 * hosts the search field. Below it comes either a list of search results or the tournament banner.
 * Search state is kept with rememberSaveable, and the games come from the catalog's flow, so
 * results follow the catalog as it changes.
 */
package app.arena2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.AppColors
import app.tournament.MultipleTournaments
import app.tournament.NoTournament
import app.tournament.SingleTournament
import app.tournament.TournamentBanner
import app.tournament.ui2.TournamentBanner
import app.tournament.ui2.TournamentsChip
import com.getpingplay.app.R

/**
 * The top of the home feed: the For You / Discover / Following bar with the game search, then the
 * tournament banner. A search lists the catalog games whose title, creator or tags match.
 */
@Composable
fun homeHeader(
    tabState: MutableState<FeedRoute>,
    banner: TournamentBanner,
    viewModel: RewardManager,
    onOpenGame: (String) -> Unit,
    onOpenTournament: (String) -> Unit,
) {
    // Both search flags survive configuration changes through rememberSaveable.
    val searching = rememberSaveable { mutableStateOf(false) }
    val query = rememberSaveable { mutableStateOf("") }
    val games by viewModel.catalog.games.collectAsState()
    Column(Modifier.fillMaxWidth().statusBarsPadding()) {
        // The toggle lambda always clears the query as well, so search reopens empty.
        feedTopBar(
            tabState.value,
            searching.value,
            { tabState.value = it },
            { searching.value = !searching.value; query.value = "" },
        ) {
            // Both container colors are the same, so the field looks alike focused or not.
            TextField(
                query.value,
                { query.value = it },
                Modifier.width(220.dp),
                placeholder = { Text(stringResource(R.string.search_placeholder)) },
                singleLine = true,
                colors = TextFieldDefaults.colors(focusedContainerColor = AppColors.fieldBackground, unfocusedContainerColor = AppColors.fieldBackground),
            )
        }
        // Trimmed so that a query of only spaces shows the banner rather than every game, and so
        // surrounding spaces never block a match.
        val text = query.value.trim()
        if (searching.value && text.isNotEmpty()) {
            // Case-insensitive substring match over title, creator name, handle and each tag; for
            // example, the query Puz matches the tag puzzle. The filter reruns on every
            // recomposition.
            val found = games.filter { game ->
                game.title.contains(text, true) || game.creatorName.contains(text, true) ||
                    game.creatorHandle.contains(text, true) || game.tags.any { it.contains(text, true) }
            }
            // The result list scrolls within a height of at most 320 dp.
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp).background(AppColors.sheetBackground)) {
                // Keyed by game id, so ids must be unique within the results, as LazyColumn keys
                // must be.
                items(found, key = { it.id }) { game ->
                    Text(
                        "${game.emoji}  ${game.title}",
                        Modifier.fillMaxWidth().clickable {
                            // Search closes and the query clears before navigating, so the header
                            // shows the banner when it is next drawn.
                            searching.value = false
                            query.value = ""
                            onOpenGame(game.id)
                        }.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        } else {
            // NoTournament draws nothing. Several tournaments open through onOpenTournament with
            // the id "*" instead of a real tournament id.
            when (banner) {
                is SingleTournament -> TournamentBanner(banner.tournament, { onOpenTournament(banner.tournament.id) }, viewModel.tournaments::now)
                is MultipleTournaments -> TournamentsChip(banner.count) { onOpenTournament("*") }
                NoTournament -> Unit
            }
        }
    }
}
