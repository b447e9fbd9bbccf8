package app.tournament.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.events.ChallengeShareCoroutine
import app.events.RewardManager
import app.i18n.currentLanguage
import app.tournament.TournamentsCurrent
import app.tournament.ui2.TournamentDetailSheetContent
import app.tournament.ui2.TournamentListSheetContent
import kotlinx.coroutines.launch

/**
 * The tournament sheet's page: the list while nothing is selected or after "back to tournaments",
 * else the selected tournament's detail. Play now hands the tournament's game id to [onPlay];
 * Challenge creates a challenge at the player's tournament best and opens the share sheet.
 */
@Composable
fun TournamentSheetBody(
    selectedId: MutableState<String?>,
    showList: MutableState<Boolean>,
    viewModel: RewardManager,
    onPlay: (String) -> Unit,
    currentState: State<TournamentsCurrent?>,
) {
    val id = selectedId.value
    if (id == null || showList.value) {
        TournamentListSheetContent(viewModel) { picked ->
            selectedId.value = picked
            showList.value = false
        }
        return
    }
    val context = LocalContext.current
    val lang = currentLanguage()
    val scope = rememberCoroutineScope()
    // Play and Challenge act on the snapshot's entry, which holds every live tournament.
    val listed = currentState.value?.let { current ->
        (current.active + current.upcoming + listOfNotNull(current.lastEnded)).firstOrNull { it.id == id }
    }
    TournamentDetailSheetContent(
        viewModel,
        id,
        onPlay = { listed?.let { onPlay(it.gameId) } },
        onChallenge = {
            val best = listed?.me?.best
            if (listed != null && best != null) {
                scope.launch {
                    ChallengeShareCoroutine(
                        listed.gameId, {}, context, best, lang, viewModel.userStore.playerNameFlow.value, viewModel, null,
                    )(this)
                }
            }
        },
        onSelect = { picked ->
            if (picked == "*") showList.value = true else selectedId.value = picked
        },
    )
}
