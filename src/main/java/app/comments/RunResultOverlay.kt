/*
 * Listens for run results of one game and shows at most one card at a time. Two collectors in one
 * effect fill result and outcome, and each clears the other state before setting its own.
 * AnimatedVisibility shows whichever state is set. A second effect keyed on result clears it after
 * ten seconds, while outcome only goes away through close. Both states and both collectors are
 * tied to game.id, so switching games resets them.
 */
package app.comments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.events.RewardManager
import app.tournament.CatalogGame
import app.tournament.ChallengeOutcome
import app.tournament.ScoreResult
import f0.typed
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * What a finished run of [game] brought, over its page: the score card with the tournament rank
 * banner and "Challenge a friend" (RewardManager.claimChannel), or the challenge outcome card
 * (RewardManager.notifyChannel). Results of other games are dropped. The score card hides after
 * ten seconds; the outcome card stays until it is closed.
 */
@Composable
fun RunResultOverlay(
    viewModel: RewardManager,
    game: CatalogGame,
    onOpenLeaderboard: () -> Unit,
    onOpenTournament: (String) -> Unit,
    onOpenPremium: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val result = remember(game.id) { mutableStateOf<ScoreResult?>(null) }
    val outcome = remember(game.id) { mutableStateOf<ChallengeOutcome?>(null) }
    LaunchedEffect(game.id) {
        // The first collect never returns while its channel stays open, so it runs in its own
        // child coroutine and the second collect can start.
        launch {
            viewModel.claimChannel.receiveAsFlow().collect {
                // receiveAsFlow takes each element off the channel, so a result for another game
                // is consumed here and is gone.
                if (it.gameId == game.id) {
                    outcome.value = null
                    result.value = it
                }
            }
        }
        viewModel.notifyChannel.receiveAsFlow().collect {
            if (it.challenge.gameId == game.id) {
                result.value = null
                outcome.value = it
            }
        }
    }
    // Keyed on the value, so a new result restarts the ten-second timer; when an outcome clears
    // result, the effect restarts and does nothing.
    LaunchedEffect(result.value) {
        if (result.value != null) {
            delay(10_000)
            result.value = null
        }
    }
    val close = object : y5.a_2<Unit> {
        override fun invoke() {
            outcome.value = null
        }
    }
    val openLeaderboard = object : y5.a_2<Unit> {
        override fun invoke() = onOpenLeaderboard()
    }
    val openTournament = object : y5.a_2<Unit> {
        override fun invoke() {
            // Does nothing when there is no result or the result has no tournament.
            result.value?.tournament?.let { onOpenTournament(it.id) }
        }
    }
    // Only teaser games get this action; for the others null is passed on.
    val getFullGame = if (game.isTeaser) {
        object : y5.a_2<Unit> {
            override fun invoke() = onOpenPremium(game.id)
        }
    } else {
        null
    }
    val scoreContent = f0.d_2.remember(
        -1411534705, true,
        StoreLinkVisibilityContent(result.value, false, openLeaderboard, ReportSubmitAction(viewModel, context, game, 0), getFullGame, openTournament),
        currentComposer, 0,
    )
    val outcomeContent = f0.d_2.remember(
        -1770962806, true,
        AnimatedVisibilityContent(outcome.value, ReportSubmitAction(viewModel, context, game, 1), close, close, false),
        currentComposer, 0,
    )
    Column(modifier.fillMaxWidth()) {
        AnimatedVisibility(result.value != null, content = scoreContent.typed<@Composable AnimatedVisibilityScope.() -> Unit>())
        AnimatedVisibility(outcome.value != null, content = outcomeContent.typed<@Composable AnimatedVisibilityScope.() -> Unit>())
    }
}
