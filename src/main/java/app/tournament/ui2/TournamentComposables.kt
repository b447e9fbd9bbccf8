/*
 * Composables for the tournament screens: leaderboard rows, chips and banners with live
 * countdowns, the player's standing card, and the bottom sheets for the tournament list and for
 * one tournament's detail. Countdowns read a State<Long> clock from rememberNow, or the
 * repository's now, then pick a phase with liveness and pass the remaining milliseconds to
 * formatDuration. The detail sheet shows the tournament from the repository's current snapshot
 * while loadTournamentDetail runs, and a retry counter relaunches that load. The list sheet copies
 * the state flow and a one-second clock into mutable states and regroups at most once a minute.
 * Scores are formatted with a per-language integer NumberFormat.
 */
package app.tournament.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.ColumnScope
import app.comments.ModalSheetContent
import f0.typed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.access.rememberPlayAccess
import app.games.GameIcon
import app.i18n.currentLanguage
import app.i18n.formatDuration
import app.main.AppViewModel
import app.nav.TournamentListContent
import app.schedule.groupAt
import app.theme.Accent
import app.theme.AccentAlt
import app.theme.CardBackground
import app.theme.Highlight
import app.theme.OnHighlight
import app.theme.SheetBackground
import app.theme.TextSecondary
import app.theme.Warning
import app.theme.cardBrush
import app.tournament.TournamentEntry
import app.tournament.Tournament
import app.tournament.TournamentPhase
import app.tournament.TournamentRun
import com.getpingplay.app.R
import kotlinx.coroutines.delay
import java.text.NumberFormat
import java.util.Locale

/**
 * Draws one leaderboard line: place, name and grouped score. The signed-in player's name is
 * wrapped in the name_you string, and an ineligible entry gets a warning line under the name. It
 * reads nothing but entry and lang.
 */
@Composable
fun LeaderboardRow(entry: TournamentEntry, lang: String) {
    val isMe = entry.mine
    // This is a var because the signed-in player's name is replaced inside the Column below; every
    // other entry shows the raw name.
    var name = entry.name
    val rank = entry.rank
    // The signed-in player's row is highlighted with a gradient, others stay transparent.
    val colors = if (isMe) {
        listOf(Accent.copy(alpha = 0.35f), AccentAlt.copy(alpha = 0.35f))
    } else {
        listOf(Color.Transparent, Color.Transparent)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(colors))
            .padding(horizontal = 10.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ranks 1, 2 and 3 each get a fixed glyph in place of a number. Any other rank prints as a
        // plain integer, so rank 7 shows "7".
        val place = when (rank) {
            1 -> "\uD83E\uDD47"
            2 -> "\uD83E\uDD48"
            3 -> "\uD83E\uDD49"
            else -> rank.toString()
        }
        // The fixed 36dp width keeps the names lined up whether the place is a glyph or a number
        // with several digits.
        Text(
            place,
            modifier = Modifier.width(36.dp),
            color = TextSecondary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.size(8.dp))
        // weight(1f) gives the name column all the width left over, so a long name is cut off with
        // an ellipsis and does not push the score off the right edge.
        Column(Modifier.weight(1f)) {
            if (isMe) {
                name = stringResource(R.string.name_you, name)
            }
            Text(
                name,
                color = Color.White,
                fontWeight = if (isMe) FontWeight.SemiBold else null,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            if (!entry.eligible) {
                Text(
                    stringResource(R.string.tournament_not_eligible),
                    color = Warning,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Only the "id" language uses id-ID grouping and every other language falls back to US.
        // For example 1234567 prints as "1.234.567" under id and as "1,234,567" otherwise.
        val score = NumberFormat.getIntegerInstance(if (lang == "id") Locale.forLanguageTag("id-ID") else Locale.US)
            .format(entry.score)
        Text(
            score,
            color = if (rank <= 3) Highlight else Color.White,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * A pill-shaped action button. A primary button is white with OnHighlight text; a secondary one is
 * translucent black with white text. The caller's modifier comes first in the chain, so a weight
 * set by the parent row applies before the clip and the background.
 */
@Composable
fun SheetActionButton(
    label: String,
    icon: @Composable () -> Unit,
    primary: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before background and clickable, so the fill and the ripple both follow the
    // circle. The padding comes after clickable, so the padded area also takes touches.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(if (primary) Color.White else Color.Black.copy(alpha = 0.28f))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        Spacer(Modifier.width(6.dp))
        Text(
            label,
            color = if (primary) OnHighlight else Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * A section title that gets a small accent dot in front of it only when live is true.
 */
@Composable
fun LiveSectionHeader(title: String, live: Boolean) {
    Row(
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (live) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(Accent))
            Spacer(Modifier.width(8.dp))
        }
        Text(title, color = Color.White, style = MaterialTheme.typography.titleMedium)
    }
}

/**
 * A card with the player's best score, rank and run count, plus optional hints and action buttons.
 * A null rank or a null bestScore shows a placeholder glyph, and the action row appears only when
 * there is at least one action.
 */
@Composable
fun MyStandingCard(
    phase: TournamentPhase,
    rank: Int?,
    bestScore: Long?,
    runs: Int,
    ineligible: Boolean,
    lang: String,
    canPlay: Boolean,
    onPlay: () -> Unit,
    onChallenge: (() -> Unit)?,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(cardBrush())
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.tournament_my_best),
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelMedium,
                )
                // A null best score shows a placeholder glyph rather than 0. A non-null score uses
                // the same locale rule as LeaderboardRow.
                val best = if (bestScore != null) {
                    NumberFormat.getIntegerInstance(if (lang == "id") Locale.forLanguageTag("id-ID") else Locale.US)
                        .format(bestScore)
                } else {
                    "\u2014"
                }
                Text(best, color = Color.White, maxLines = 1, style = MaterialTheme.typography.displaySmall)
                // The run count line is hidden at zero. runs is passed twice: once to pick the
                // plural form and once as the format argument, so 3 picks the "other" form and
                // prints 3.
                if (runs > 0) {
                    Text(
                        pluralStringResource(R.plurals.tournament_runs, runs, runs),
                        color = Color.White.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    stringResource(R.string.tournament_my_rank),
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    rank?.let { "#$it" } ?: "\u2014",
                    color = Highlight,
                    maxLines = 1,
                    style = MaterialTheme.typography.displaySmall,
                )
            }
        }
        // The "not entered" hint appears only while the tournament is live. An upcoming or ended
        // tournament with no rank shows just the placeholder.
        if (rank == null && phase == TournamentPhase.Live) {
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.tournament_not_entered),
                color = Color.White.copy(alpha = 0.9f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (ineligible) {
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(R.string.tournament_not_eligible_hint),
                color = Color.White.copy(alpha = 0.8f),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The button row is added only when there is at least one button. Each button has
        // weight(1f), so a lone button fills the width and two buttons split it evenly.
        if (canPlay || onChallenge != null) {
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (canPlay) {
                    SheetActionButton(
                        stringResource(R.string.play_now),
                        { Text("\u25B6") },
                        true,
                        Modifier.weight(1f),
                        onPlay,
                    )
                }
                if (onChallenge != null) {
                    SheetActionButton(
                        stringResource(R.string.challenge_button),
                        { Text("\u2694") },
                        false,
                        Modifier.weight(1f),
                        onChallenge,
                    )
                }
            }
        }
    }
}

/**
 * A fixed 26dp column for the icon keeps the text of stacked lines aligned.
 */
@Composable
fun IconTextLine(icon: String, text: String) {
    Row {
        Text(icon, modifier = Modifier.width(26.dp), fontSize = 14.sp)
        Text(text, color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun SheetSectionTitle(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp),
        color = Color.White,
        style = MaterialTheme.typography.titleMedium,
    )
}

/**
 * A rounded status label. When active it gets an accent tint and a leading accent dot; otherwise
 * it shows plain text on the card background.
 */
@Composable
fun StatusPill(text: String, active: Boolean, modifier: Modifier) {
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(if (active) Accent.copy(alpha = 0.18f) else CardBackground)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (active) {
            Box(Modifier.size(7.dp).clip(CircleShape).background(Accent))
            Spacer(Modifier.width(7.dp))
        }
        Text(
            text,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * A tappable pill with the tournament title and an "ends in" countdown. The clock comes from
 * rememberNow with the default one-second interval, and it can be swapped through now.
 */
@Composable
fun TournamentBanner(t: Tournament, onClick: () -> Unit, now: () -> Long = System::currentTimeMillis) {
    val players = t.players
    val lang = currentLanguage()
    val nowState = rememberNow(now)
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(cardBrush())
            .clickable(onClick = onClick)
            .padding(start = 6.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(28.dp).clip(CircleShape).background(Color.White.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center,
        ) {
            Text("\uD83C\uDFC6", fontSize = 15.sp)
        }
        Spacer(Modifier.width(9.dp))
        // weight(1f, fill = false) caps the column at the remaining width but lets it shrink to
        // its text, so the banner hugs its content.
        Column(Modifier.weight(1f, fill = false)) {
            Text(
                stringResource(R.string.tournament_banner_title, t.localizedTitle(lang)),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // The remaining time is endsAt minus the current clock value. For example, endsAt
            // 10,000,000 and now 9,400,000 pass 600,000 ms to formatDuration. The phase is not
            // checked here.
            var subtitle = stringResource(R.string.tournament_ends_in, formatDuration(lang, t.endsAt - nowState.value))
            // The player count is added after a separator only when it is positive. players picks
            // the plural form, and players.toString() is the value shown.
            if (players > 0) {
                subtitle = subtitle + " \u00b7 " +
                    pluralStringResource(R.plurals.players_count, players, players.toString())
            }
            Text(
                subtitle,
                color = Color.White.copy(alpha = 0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A compact chip with a phase glyph and a countdown. Its clock ticks only every 30 seconds,
 * because all it shows is a coarse duration.
 */
@Composable
fun TournamentChip(tournament: Tournament, now: () -> Long, onClick: () -> Unit) {
    val lang = currentLanguage()
    val nowState = rememberNow(now, 30000L)
    val phase = tournament.liveness(nowState.value)
    // An upcoming tournament counts down to its start and a live one to its end. An ended one has
    // no countdown, so only the glyph is drawn.
    val countdown = when (phase) {
        TournamentPhase.Upcoming -> formatDuration(lang, tournament.startsAt - nowState.value)
        TournamentPhase.Live -> formatDuration(lang, tournament.endsAt - nowState.value)
        TournamentPhase.Ended -> null
    }
    val title = tournament.localizedTitle(lang)
    // The spoken description is chosen by phase. The countdown ?: "" only satisfies the type,
    // because countdown is never null for Upcoming or Live.
    val description = when (phase) {
        TournamentPhase.Upcoming -> stringResource(R.string.tournament_upcoming_a11y, title, countdown ?: "")
        TournamentPhase.Live -> stringResource(R.string.tournament_banner_a11y, title, countdown ?: "")
        TournamentPhase.Ended -> stringResource(R.string.tournament_winners_a11y, title)
    }
    Row(
        modifier = Modifier
            .widthIn(max = 96.dp)
            .clip(CircleShape)
            .background(Highlight)
            .clickable(onClick = onClick)
            .semantics { contentDescription = description }
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(if (phase == TournamentPhase.Upcoming) "\u23f3" else "\uD83C\uDFC6", fontSize = 12.sp)
        if (countdown != null) {
            Spacer(Modifier.width(4.dp))
            Text(
                countdown,
                color = OnHighlight,
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * The sheet for one tournament. It shows a spinner, or a tappable error, until a tournament is
 * available from either the loaded detail or the current snapshot. Once one is available it hands
 * all rows to tournamentDetailItems.
 */
@Composable
fun TournamentDetailSheetContent(
    viewModel: AppViewModel,
    tournamentId: String,
    onPlay: () -> Unit,
    onChallenge: () -> Unit,
    onSelect: (String) -> Unit,
) {
    val context = LocalContext.current
    val lang = currentLanguage()
    val userState = viewModel.ticketRepo.userFlow.collectAsState()
    val currentState = viewModel.tournaments.state.collectAsState()
    // Looks the tournament up among everything the current snapshot holds.
    val listed = remember(currentState.value, tournamentId) {
        val current = currentState.value
        if (current != null) {
            (current.active + current.upcoming + listOfNotNull(current.lastEnded)).firstOrNull { it.id == tournamentId }
        } else {
            null
        }
    }
    // The state resets to loading only when the tournament or the signed-in user's id changes; a
    // retry alone keeps the old state.
    val detailState = remember(tournamentId, userState.value?.id) { mutableStateOf<DetailLoadState>(DetailLoading) }
    // Bumped to retry loading the detail.
    val retry = remember { mutableIntStateOf(0) }
    // Re-keying on the user id reloads the detail after a sign-in change, so the standing shown
    // belongs to whoever is signed in now. Bumping retry relaunches the load and cancels any load
    // still running. detailState is reset only for another tournament or user, so after a retry
    // the previous state stays up until the new result arrives.
    LaunchedEffect(tournamentId, retry.intValue, userState.value?.id) {
        // A null result from loadTournamentDetail becomes DetailLoadFailed, and any other result
        // is wrapped in DetailLoaded.
        detailState.value = viewModel.loadTournamentDetail(tournamentId)?.let { DetailLoaded(it) } ?: DetailLoadFailed
    }
    // Any state other than DetailLoaded, loading or failed, gives a null detail here.
    val detail = (detailState.value as? DetailLoaded)?.detail
    // The loaded detail's tournament wins. While loading, or after a failure, the snapshot entry
    // is used, so the sheet can draw at once when the tournament is already listed.
    val tournament = detail?.tournament ?: listed
    val repository = viewModel.tournaments
    val nowState = rememberNow(repository::now)
    val (playAllowed, requestPlay) = rememberPlayAccess(viewModel)
    // The spinner or error box is used only when neither source has the tournament.
    if (tournament == null) {
        Box(
            modifier = Modifier.fillMaxWidth().height(260.dp).navigationBarsPadding(),
            contentAlignment = Alignment.Center,
        ) {
            // The error text appears only after a failed load. Tapping it bumps retry, which
            // relaunches the LaunchedEffect above.
            if (detailState.value is DetailLoadFailed) {
                Text(
                    stringResource(R.string.tournament_load_failed),
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { retry.intValue++ }
                        .padding(16.dp),
                    color = TextSecondary,
                    textAlign = TextAlign.Center,
                )
            } else {
                CircularProgressIndicator(Modifier.size(28.dp), color = Accent, strokeWidth = 2.dp)
            }
        }
        // This returns before the LazyColumn, so none of the detail rows are built until a
        // tournament exists.
        return
    }
    val phase = tournament.liveness(nowState.value)
    // The standing and the player count below both prefer the freshly loaded detail and fall back
    // to the snapshot entry.
    val myStanding = detail?.me ?: tournament.me
    val game = viewModel.catalog.find(tournament.gameId)
    val playerCount = detail?.players ?: tournament.players
    // The list fills at most 88% of the available height and stays above the navigation bar.
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.88f).navigationBarsPadding()) {
        tournamentDetailItems(
            tournament,
            lang,
            onChallenge,
            phase,
            onPlay,
            game,
            playerCount,
            nowState,
            myStanding,
            onSelect,
            viewModel,
            context,
            userState,
            playAllowed,
            requestPlay,
            detailState,
            retry,
        )
    }
}

/**
 * The sheet that lists all tournaments in groups and passes a tapped id to onSelect.
 */
@Composable
fun TournamentListSheetContent(viewModel: AppViewModel, onSelect: (String) -> Unit) {
    val repository = viewModel.tournaments
    val lang = currentLanguage()
    // TournamentListContent reads both as mutable states: they follow the schedule and the clock.
    val currentState = remember { mutableStateOf(repository.state.value) }
    // The collection is keyed on the repository, so it restarts only if a different repository
    // instance is passed.
    LaunchedEffect(repository) { repository.state.collect { currentState.value = it } }
    val nowState = remember { mutableStateOf(repository.now()) }
    // A one-second ticker that ends when the sheet leaves the composition.
    LaunchedEffect(repository) { while (true) { delay(1000L); nowState.value = repository.now() } }
    // Regroup at most once a minute.
    val minute = nowState.value / 60000
    val groups = remember(currentState.value, minute) {
        // groupAt gets the exact current time of that recomposition, not the start of the minute.
        repository.groupAt(currentState.value, nowState.value)
    }
    LazyColumn(Modifier.fillMaxWidth().fillMaxHeight(0.88f).navigationBarsPadding()) {
        @Suppress("UNCHECKED_CAST")
        TournamentListContent(groups, currentState, viewModel, lang, onSelect as (Any?) -> Any?, nowState).invoke(C.j(this))
    }
}

/**
 * A banner after a run that shows the new rank and, when the rank improved, by how many places.
 */
@Composable
fun RunRankBanner(run: TournamentRun, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val previous = run.previousRank
    val rank = run.rank
    // A lower number is a better rank. For example, previous 9 and rank 5 gives "up by 4". With no
    // previous rank it uses the "entered" text, and an equal or worse rank shows just the rank.
    val text = when {
        previous == null -> stringResource(R.string.tournament_rank_entered, rank)
        previous - rank > 0 -> stringResource(R.string.tournament_rank_up, rank, previous - rank)
        else -> stringResource(R.string.tournament_rank, rank)
    }
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(Highlight)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\uD83C\uDFC6", fontSize = 14.sp)
        Spacer(Modifier.width(6.dp))
        Text(
            text,
            modifier = Modifier.weight(1f, fill = false),
            color = OnHighlight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelLarge,
        )
        Spacer(Modifier.width(6.dp))
        Text("\u203a", color = OnHighlight.copy(alpha = 0.7f), fontWeight = FontWeight.SemiBold)
    }
}

/**
 * One card in the tournament list. It takes now as a plain Long, so its countdown refreshes only
 * when the caller recomposes it with a new time.
 */
@Composable
fun TournamentRow(viewModel: AppViewModel, tournament: Tournament, now: Long, lang: String, onClick: () -> Unit) {
    val phase = tournament.liveness(now)
    val players = tournament.players
    val game = viewModel.catalog.find(tournament.gameId)
    // A rank of zero or below counts as no rank, so no badge is drawn.
    val myRank = tournament.me?.rank?.takeIf { it > 0 }
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(CardBackground)
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the game is not in the catalog, the tournament's own game emoji is used, or a fixed
        // glyph when that is null or blank.
        if (game != null) {
            GameIcon(game, Modifier.size(56.dp), false, 12.dp)
        } else {
            Box(
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)).background(SheetBackground),
                contentAlignment = Alignment.Center,
            ) {
                val emoji = tournament.game?.emoji?.takeUnless { it.isBlank() } ?: "\uD83C\uDFC6"
                Text(emoji, fontSize = 24.sp)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(
                tournament.localizedTitle(lang),
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
            )
            // The winner with the lowest rank number is the top winner. An empty winners list
            // gives null, and the prize line is shown instead.
            val topWinner = tournament.winners.minByOrNull { it.rank }
            // An ended tournament with a winner shows that winner's name and score. In every other
            // case the prize text is shown with a glyph prefix, or no subtitle at all when the
            // prize text is blank.
            val subtitle = if (phase == TournamentPhase.Ended && topWinner != null) {
                val locale = if (lang == "id") Locale.forLanguageTag("id-ID") else Locale.US
                stringResource(
                    R.string.tournament_row_winner,
                    topWinner.name,
                    NumberFormat.getIntegerInstance(locale).format(topWinner.score),
                )
            } else {
                tournament.localizedPrizeText(lang).takeUnless { it.isBlank() }?.let { "\uD83C\uDF81 $it" }
            }
            if (subtitle != null) {
                Text(
                    subtitle,
                    color = TextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (phase == TournamentPhase.Live) {
                    Box(Modifier.size(6.dp).clip(CircleShape).background(Accent))
                    Spacer(Modifier.width(6.dp))
                }
                val status = when (phase) {
                    TournamentPhase.Upcoming -> stringResource(
                        R.string.tournament_status_upcoming,
                        formatDuration(lang, tournament.startsAt - now),
                    )
                    TournamentPhase.Live -> stringResource(
                        R.string.tournament_status_live,
                        formatDuration(lang, tournament.endsAt - now),
                    )
                    // Ended tournaments use the closed flag to choose between two status strings.
                    TournamentPhase.Ended -> stringResource(
                        if (tournament.closed) R.string.tournament_status_closed else R.string.tournament_status_ended,
                    )
                }
                // The player count is left out for upcoming tournaments and when it is zero or
                // below.
                val playersText = if (players > 0 && phase != TournamentPhase.Upcoming) {
                    " \u00b7 " + pluralStringResource(R.plurals.players_count, players, players.toString())
                } else {
                    ""
                }
                Text(
                    status + playersText,
                    color = if (phase == TournamentPhase.Live) Color.White else TextSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // The badge and its spacer are drawn only for a positive rank.
        if (myRank != null) {
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    stringResource(R.string.tournament_row_rank, myRank),
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(Highlight)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = OnHighlight,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.width(4.dp))
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = TextSecondary,
        )
    }
}

/**
 * A modal bottom sheet that hosts the tournament pages. It copies the tournaments state into a
 * holder the content reads, and it asks for a refresh once when it opens. It passes the selected
 * id and a visibility flag down to ModalSheetContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TournamentSheet(viewModel: AppViewModel, tournamentId: String?, onDismiss: () -> Unit, onPlay: (String) -> Unit) {
    // The sheet's content reads the tournaments through a holder that follows their state.
    val currentState = remember { mutableStateOf(viewModel.tournaments.state.value) }
    LaunchedEffect(Unit) { viewModel.tournaments.state.collect { currentState.value = it } }
    // The selection is saved across configuration changes and is reset when the caller passes a
    // different tournamentId.
    val selectedId = rememberSaveable(tournamentId) { mutableStateOf(tournamentId) }
    val visible = remember { mutableStateOf(true) }
    // The refresh runs once each time the sheet enters the composition.
    LaunchedEffect(Unit) {
        viewModel.refreshTournaments()
    }
    // On dismissal, visible is set to false before onDismiss runs. skipPartiallyExpanded makes the
    // sheet open straight to full height.
    ModalBottomSheet(
        onDismissRequest = { visible.value = false; onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = SheetBackground,
    ) {
        // The sheet's content is ModalSheetContent's kind 1 (the page switch and its back).
        val onAction = object : y5.c_2<String, Unit> { override fun invoke(p1: String) = onPlay(p1) }
        val content: @Composable ColumnScope.() -> Unit =
            f0.d_2(-1506187302, ModalSheetContent(selectedId, visible, viewModel, onAction, currentState), true).typed()
        content()
    }
}

/**
 * A chip that shows a tournament count. It uses the same size caps and single-line text as
 * TournamentChip, with a spoken description built from count.
 */
@Composable
fun TournamentsChip(count: Int, onClick: () -> Unit) {
    val description = stringResource(R.string.tournament_chip_many_a11y, count)
    Row(
        modifier = Modifier
            .widthIn(max = 96.dp)
            .clip(CircleShape)
            .background(Highlight)
            .clickable(onClick = onClick)
            .semantics { contentDescription = description }
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\uD83C\uDFC6", fontSize = 12.sp)
        Spacer(Modifier.width(4.dp))
        Text(
            stringResource(R.string.tournament_chip_many, count),
            color = OnHighlight,
            fontWeight = FontWeight.SemiBold,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

// Current time from the given clock, refreshed every intervalMs.
@Composable
fun rememberNow(clock: () -> Long = System::currentTimeMillis, intervalMs: Long = 1000L): State<Long> =
    produceState(initialValue = clock()) {
        // The first value is read from the clock at once and then again after each interval, for
        // example every 30,000 ms for TournamentChip. The loop stops when the caller leaves the
        // composition.
        while (true) {
            delay(intervalMs)
            value = clock()
        }
    }
