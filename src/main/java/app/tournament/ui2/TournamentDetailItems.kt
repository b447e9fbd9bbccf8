/*
 * Builds the LazyColumn items of one tournament's detail sheet, top to bottom, from values the
 * caller has already worked out: phase, player count, standing, sign-in state and the detail load
 * state. DetailLoadState drives only the leaderboard section. The other items are built from the
 * Tournament and the caller's standing. Only the header reads nowState, so each clock tick redraws
 * the countdown and nothing else. Items are keyed by fixed strings, so their order in this
 * function is their order on screen.
 */
package app.tournament.ui2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.events.RewardManager
import app.games.GameIcon
import app.i18n.formatDuration
import app.theme.Accent
import app.theme.SheetBackground
import app.theme.TextSecondary
import app.tabs.SwitchLambda
import app.tips.ArenaLambdaContent
import app.tournament.Game
import app.tournament.Player
import app.tournament.Tournament
import app.tournament.TournamentDetail
import app.tournament.TournamentEntry
import app.tournament.TournamentMe
import app.tournament.TournamentPhase
import app.tournament.ui.SignInLambda
import com.getpingplay.app.R
import f0.typed

/** Where the loading of a tournament's detail (GET /api/v1/tournaments/{id}) stands. */
sealed interface DetailLoadState

/**
 * The board section shows a centred spinner row in this state.
 */
data object DetailLoading : DetailLoadState

/**
 * A loaded detail with no entries gives the empty-board text; otherwise its entries, cut to 50,
 * fill the board.
 */
data class DetailLoaded(val detail: TournamentDetail) : DetailLoadState

/**
 * The board shows the retry row, which is handed the retry counter to change.
 */
data object DetailLoadFailed : DetailLoadState

/**
 * The tournament detail sheet's items: back to the list (onSelect("*")), the header with phase and
 * player count, the prize, a sign-in card while signed out, my standing with Play now (sign-in
 * first while signed out) and Challenge (once there is a best), the winners of an ended
 * tournament, the top 50 leaderboard (spinner, retry or empty text), the rules and the rules link.
 * The players count, the empty board and the retry are I5.g's, the board SwitchLambda's, the sign-in
 * card SignInLambda's.
 */
fun LazyListScope.tournamentDetailItems(
    tournament: Tournament,
    lang: String,
    onChallenge: () -> Unit,
    phase: TournamentPhase,
    onPlay: () -> Unit,
    game: Game?,
    playerCount: Int,
    nowState: State<Long>,
    myStanding: TournamentMe?,
    onSelect: (String) -> Unit,
    viewModel: RewardManager,
    context: Context,
    userState: State<Player?>,
    playAllowed: Boolean,
    requestPlay: () -> Unit,
    detailState: MutableState<DetailLoadState>,
    retry: MutableIntState,
) {
    // "*" is not a tournament id; the sheet's onSelect turns it into no selection, which brings
    // the list back.
    item("back") {
        IconButton(onClick = { onSelect("*") }, modifier = Modifier.padding(start = 8.dp)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.tournaments_back), tint = Color.White)
        }
    }
    item("header") {
        Column {
            Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                // With no Game resolved, a rounded box of the same 64 dp size stands in for the
                // game icon.
                if (game != null) {
                    GameIcon(game, Modifier.size(64.dp), false, 14.dp)
                } else {
                    Box(
                        Modifier.size(64.dp).clip(RoundedCornerShape(14.dp)).background(SheetBackground),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A missing or blank game emoji falls back to the fixed glyph, so the box
                        // always has text.
                        Text(tournament.game?.emoji?.takeUnless { it.isBlank() } ?: "\uD83C\uDFC6", fontSize = 28.sp)
                    }
                }
                Spacer(Modifier.width(14.dp))
                // weight(1f) lets the title column take the row's leftover width, so a long title
                // wraps to two lines and then ends in an ellipsis instead of pushing the icon out.
                Column(Modifier.weight(1f)) {
                    Text(tournament.localizedTitle(lang), color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge)
                    Text(tournament.resolveGameTitle(game?.title), color = TextSecondary, maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium)
                }
            }
            Spacer(Modifier.height(12.dp))
            // Reading nowState here makes this item recompose on every tick, so the countdown
            // stays current.
            val now = nowState.value
            val status = when (phase) {
                // The countdown is the time left in milliseconds. With startsAt 90_000 ms after
                // now, formatDuration gets 90_000 before the start; once Live, it gets endsAt -
                // now until the end.
                TournamentPhase.Upcoming -> stringResource(R.string.tournament_status_upcoming, formatDuration(lang, tournament.startsAt - now))
                TournamentPhase.Live -> stringResource(R.string.tournament_status_live, formatDuration(lang, tournament.endsAt - now))
                // An ended tournament shows the closed wording when tournament.closed is set and
                // the ended wording otherwise; neither takes a duration.
                TournamentPhase.Ended -> stringResource(
                    if (tournament.closed) R.string.tournament_status_closed else R.string.tournament_status_ended,
                )
            }
            // The second argument is true only while Live, so only a running tournament gets the
            // live look.
            StatusPill(status, phase == TournamentPhase.Live, Modifier.padding(horizontal = 20.dp))
        }
    }
    // The prize text is resolved once, outside any item, so that a blank prize adds no item at
    // all.
    val prize = tournament.localizedPrizeText(lang)
    if (prize.isNotBlank()) {
        // LabelContent's default kind is the prize card.
        item("prize") { app.tips.LabelContent(2, prize)(this) }
    }
    item("me") {
        Column {
            // A null player means signed out; the sign-in card then sits above the standing card
            // in the same item.
            if (userState.value == null) {
                // SignInLambda kind 1: the sign-in card, its button not busy.
                val signIn: @androidx.compose.runtime.Composable ColumnScope.() -> Unit =
                    f0.d_2(1475206381, SignInLambda(requestPlay, false), true).typed()
                signIn()
            }
            // A best or rank of zero or less counts as none. With best 0, no best is shown and
            // Challenge stays off. Runs default to 0 when there is no standing. The ineligible
            // flag is set only when eligible is explicitly false, never for a missing standing.
            val best = myStanding?.best?.takeIf { it > 0 }
            // Play is offered only while Live and with a Game. While play is not allowed, its tap
            // goes to requestPlay (sign-in) instead of onPlay. Challenge needs a best, a Game and
            // allowed play, and gets null otherwise.
            MyStandingCard(
                phase,
                myStanding?.rank?.takeIf { it > 0 },
                best,
                myStanding?.runs ?: 0,
                myStanding?.eligible == false,
                lang,
                phase == TournamentPhase.Live && game != null,
                if (playAllowed) onPlay else requestPlay,
                if (best != null && game != null && playAllowed) onChallenge else null,
            )
        }
    }
    // Winners appear only after the end and only when there are any. They are sorted by rank and
    // keyed by rank and name.
    if (phase == TournamentPhase.Ended && tournament.winners.isNotEmpty()) {
        item("winners-title") { SheetSectionTitle(stringResource(R.string.tournament_winners)) }
        items(tournament.winners.sortedBy { it.rank }, key = { "winner-${it.rank}-${it.name}" }) { winner ->
            LeaderboardRow(TournamentEntry(winner.rank, winner.name, winner.score, 0, false, true, winner.rank), lang)
        }
    }
    item("board-title") { SheetSectionTitle(stringResource(R.string.tournament_top_50)) }
    // Reads the load state once, so a change to detailState rebuilds only the board items.
    when (val state = detailState.value) {
        // I5.g kind 9: the empty board's text, by phase.
        is DetailLoaded -> if (state.detail.entries.isEmpty()) {
            item("board-empty", content = f0.d_2(-1770468214, I5.g(9, phase), true).typed())
        } else {
            // SwitchLambda kind 4: the players count line (I5.g kind 4), then the top 50 rows.
            val board = state.detail.copy(tournament = state.detail.tournament.copy(players = playerCount), entries = state.detail.entries.take(50))
            // The board is a copy whose player count is replaced by playerCount and whose entries
            // are cut to the first 50. With 120 entries, rows 1 to 50 are drawn.
            SwitchLambda(4, board).invoke(C.j(this))
        }
        // I5.g kind 8: load failed, a click retries.
        DetailLoadFailed -> item("board-failed", content = f0.d_2(1207514846, I5.g(8, retry), true).typed())
        // Loading shows a 24 dp spinner in the Accent colour inside a padded, full-width box.
        DetailLoading -> item("board-loading") {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(24.dp), color = Accent, strokeWidth = 2.dp)
            }
        }
    }
    item("rules") {
        // ArenaLambdaContent's rules (kind 5): the four rules and the official rules link.
        Column {
            // The rules content is built from the context, the tournament and the possibly null
            // game, then run inside this item's Column.
            val rules: @androidx.compose.runtime.Composable ColumnScope.() -> Unit = f0.d_2(-607379339, ArenaLambdaContent(5, context, tournament, game), true).typed()
            rules()
        }
    }
    // A 20 dp spacer ends the list, so the last rules line is not flush with the sheet's bottom.
    item("bottom") { Spacer(Modifier.height(20.dp)) }
}
