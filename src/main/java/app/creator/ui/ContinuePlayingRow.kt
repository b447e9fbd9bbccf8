/*
 * Builds and draws the continue-playing row. rememberContinueGames joins the token store's recent
 * entries with the catalog by game id and leaves out dismissed entries. It recomputes whenever
 * either flow or the games list changes. ContinuePlayingRow then draws one card per pair and hides
 * itself when the list is empty.
 */
package app.creator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.games.GameIcon
import app.media.ActionRunner
import app.theme.CardBackground
import app.theme.TextSecondary
import app.tournament.Game
import app.tournament.RecentGame
import com.getpingplay.app.R

/** The signed-in player's recent games (GET /api/v1/me/recent) that are in the catalog and not dismissed. */
@Composable
fun rememberContinueGames(viewModel: RewardManager, games: List<Game>): List<Pair<RecentGame, Game>> {
    val store = viewModel.tokenStore
    val entries by store.entriesFlow.collectAsState()
    val dismissed by store.dismissedFlow.collectAsState()
    // Dismissal is checked by entry key, while the catalog match uses gameId; entries whose game
    // isn't in games are dropped, and the entries' order is kept. Example: entries r1 (game a), r2
    // (game z), r3 (game b), dismissed {r3} and games [a, b] give [(r1, a)].
    return entries.filter { it.key !in dismissed }.mapNotNull { entry -> games.firstOrNull { it.id == entry.gameId }?.let { entry to it } }
}

/** "Continue playing": one card per recent game; tapping opens it, the cross dismisses it for good. */
@Composable
fun ContinuePlayingRow(viewModel: RewardManager, recent: List<Pair<RecentGame, Game>>, onOpen: (Game) -> Unit) {
    // Returning early keeps an empty list from leaving a title and padding behind.
    if (recent.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp)) {
        SectionTitle(stringResource(R.string.continue_playing))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Items are keyed by the entry's key, so each entry must have its own key, and a card
            // keeps its identity when earlier ones are dismissed.
            items(recent, key = { it.first.key }) { (entry, game) ->
                Box(Modifier.width(120.dp).clip(RoundedCornerShape(14.dp)).background(CardBackground).clickable { onOpen(game) }) {
                    Column(Modifier.padding(10.dp)) {
                        GameIcon(game, Modifier.size(100.dp), true, 12.dp)
                        Spacer(Modifier.height(8.dp))
                        Text(game.title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                    // The cross has its own clickable inside the card's, so a tap on it runs
                    // ActionRunner kind 12 with this entry and doesn't open the game.
                    Text(
                        "\u2715",
                        Modifier.align(Alignment.TopEnd).padding(4.dp).clip(CircleShape).background(Color(0x99000000))
                            .clickable(onClick = { ActionRunner(12, viewModel, entry).invoke() }).padding(horizontal = 7.dp, vertical = 2.dp),
                        color = TextSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}
