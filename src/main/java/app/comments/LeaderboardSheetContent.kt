/*
 * Builds the content of a leaderboard sheet for one game as a Compose column: a header with the
 * game title, a card with the player's name, best score, rank and challenge button, and a lower
 * area that follows the leaderboard load state. All state comes from outside: the class reads
 * leaderboardState and playerName, and writes only showNameDialog (when the name is tapped) and
 * retryKey (when a failed load is tapped). The displayed best combines the loaded leaderboard's
 * value with the local bestScore, and that combined value both enables and feeds the
 * ChallengeFriendAction.
 */
package app.comments

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.icons.SheetIcons
import app.leaderboard.leaderboardEntries
import app.text.Results
import app.theme.AppColors
import app.tournament.Game
import com.getpingplay.app.R
import kotlin.math.max

class LeaderboardSheetContent(
    private val bestScore: Int,
    private val game: Game,
    private val leaderboardState: MutableState<LeaderboardState>,
    private val repository: RewardManager,
    private val context: Context,
    private val playerName: State<String>,
    private val showNameDialog: MutableState<Boolean>,
    private val retryKey: MutableIntState,
) {

    @Composable
    fun ColumnScope.Content() {
        // Capped at 80% of the available height and padded above the navigation bar; the weighted
        // Box further down then fills whatever this column has left after the header and card.
        Column(Modifier.fillMaxWidth().fillMaxHeight(0.8f).navigationBarsPadding()) {
            Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(SheetIcons.leaderboard, null, Modifier.size(26.dp), tint = AppColors.accent)
                Spacer(Modifier.size(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.leaderboard), color = Color.White,
                        style = MaterialTheme.typography.headlineSmall)
                    Text(game.title, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(Modifier.height(14.dp))
            // Higher of the leaderboard's stored best and the locally known best
            val loaded = leaderboardState.value as? LeaderboardLoaded
            // For example, a loaded playerBest of 1200 with a local bestScore of 900 gives 1200;
            // while loading or after a failure playerBest counts as 0, so a local 900 still shows.
            // Zero means no score yet.
            val best = max(loaded?.leaderboard?.playerBest ?: 0L, bestScore.toLong())
            Column(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().clip(RoundedCornerShape(18.dp))
                    .background(AppColors.card).padding(16.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.playing_as), color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelMedium)
                    Spacer(Modifier.size(6.dp))
                    // Remembered so the same lambda is kept across recompositions; tapping the
                    // name only raises the showNameDialog flag, leaving the dialog itself to
                    // whatever reads that state.
                    val editName = remember<() -> Unit> { { showNameDialog.value = true } }
                    Text("${playerName.value} \u270e",
                        Modifier.clip(RoundedCornerShape(6.dp)).clickable(onClick = editName)
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = Color.White, style = MaterialTheme.typography.labelLarge)
                }
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.Bottom) {
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(R.string.your_best), color = Color.White.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.labelMedium)
                        // A best of 0 is shown as a dash instead of a formatted zero.
                        Text(if (best > 0L) Results.formatScore(best.toInt()) else "\u2014",
                            color = Color.White, style = MaterialTheme.typography.displaySmall)
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(stringResource(R.string.rank), color = Color.White.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.labelMedium)
                        // Rank comes only from a loaded leaderboard; a null rank or any other
                        // state shows a dash, otherwise a rank of 3 becomes "#3".
                        Text(loaded?.leaderboard?.playerRank?.let { "#$it" } ?: "\u2014",
                            color = AppColors.accent, style = MaterialTheme.typography.displaySmall)
                    }
                }
                Spacer(Modifier.height(10.dp))
                // Keyed on best so a new action carrying the updated score is created when the
                // combined best changes, instead of reusing one that holds an older score.
                val challenge = remember(repository, context, game, best) {
                    ChallengeFriendAction(repository, context, game, best)
                }
                // With no best score the label invites the player to play first and clicking is
                // disabled, so a challenge is never sent with a score of 0.
                Text(
                    if (best > 0L) stringResource(R.string.challenge_a_friend)
                    else stringResource(R.string.leaderboard_play_to_join),
                    modifier = Modifier.fillMaxWidth().clip(CircleShape).background(Color.White)
                        .clickable(enabled = best > 0L, onClick = challenge).padding(vertical = 11.dp),
                    color = AppColors.buttonText,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge,
                )
            }
            Spacer(Modifier.height(12.dp))
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // Each load state gets its own view: a spinner while loading, a tappable retry
                // message on failure, and the entries or an empty-list message once loaded.
                when (val state = leaderboardState.value) {
                    LeaderboardLoading -> CircularProgressIndicator(Modifier.size(28.dp),
                        color = AppColors.primary, strokeWidth = 2.dp)
                    LeaderboardFailed -> {
                        // Each tap increments the shared retryKey counter; this class does not
                        // reload anything itself.
                        val retry = remember<() -> Unit> { { retryKey.intValue++ } }
                        Text(stringResource(R.string.leaderboard_load_failed),
                            Modifier.clickable(onClick = retry).padding(12.dp), color = AppColors.textSecondary)
                    }
                    is LeaderboardLoaded -> {
                        // An empty entry list shows a message rather than an empty scroll area;
                        // otherwise leaderboardEntries adds the rows to the LazyColumn.
                        if (state.leaderboard.entries.isEmpty()) {
                            Text(stringResource(R.string.leaderboard_empty), color = AppColors.textSecondary)
                        } else {
                            LazyColumn(Modifier.fillMaxSize()) {
                                leaderboardEntries(state)
                            }
                        }
                    }
                }
            }
        }
    }
}
