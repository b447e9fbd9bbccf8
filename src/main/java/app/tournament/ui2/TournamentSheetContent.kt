/*
 * Shows one page of the tournaments sheet: the tournament list when the page's id is null, and
 * that tournament's detail otherwise. Picking a tournament writes its id into selected, and going
 * back writes null, so the page switches between list and detail. Play and Challenge look up the
 * tournament in the current snapshot, not in the loaded detail, and do nothing when it is not
 * there.
 */
package app.tournament.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.events.ChallengeShareCoroutine
import app.events.RewardManager
import app.i18n.currentLanguage
import app.tournament.TournamentsCurrent
import kotlinx.coroutines.launch

/**
 * The tournaments sheet's page for the selected tournament id (ModalSheetContent kind 1): the list
 * while none is selected, else that tournament's detail. Play now hands the tournament's game id to
 * [onAction]; Challenge creates a challenge at the player's tournament best and opens the share sheet.
 */
class TournamentSheetContent(
    private val repository: RewardManager,
    private val selected: MutableState<*>,
    private val visible: MutableState<*>,
    private val onAction: Function1<*, *>,
    private val current: State<*>,
) : y5.g<AnimatedContentScope, Any?, X.o_2, Int, Unit> {
    /**
     * Receives the animated page's id and casts it to String?; a non-string id throws a
     * ClassCastException.
     */
    override fun b(scope: AnimatedContentScope, id: Any?, composer: X.o_2, changed: Int) {
        X.runComposable(composer, changed) { Page(id as String?) }
    }

    /**
     * The cast in Page only holds if the selected and onAction given to this class really carry
     * String? and a (String) -> Any? function.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Page(id: String?) {
        val selectedId = selected as MutableState<String?>
        // A null id means nothing is selected, so the list is shown and returns early. A pick from
        // the list becomes the new selection.
        if (id == null) {
            TournamentListSheetContent(repository) { picked -> selectedId.value = picked }
            return
        }
        val context = LocalContext.current
        val lang = currentLanguage()
        // The coroutine scope is tied to this page's composition, so a challenge still being
        // created is cancelled when the page leaves.
        val scope = rememberCoroutineScope()
        // Play and Challenge act on the snapshot's entry, which holds every live tournament.
        val listed = (current.value as TournamentsCurrent?)?.let { now ->
            (now.active + now.upcoming + listOfNotNull(now.lastEnded)).firstOrNull { it.id == id }
        }
        // Play passes the listed tournament's gameId to onAction. Challenge runs only when the
        // tournament is listed and has a non-null best, and reads the player name at tap time.
        // Back clears the selection.
        TournamentDetailSheetContent(
            repository,
            id,
            onPlay = { listed?.let { (onAction as (String) -> Any?)(it.gameId) } },
            onChallenge = {
                val best = listed?.me?.best
                if (listed != null && best != null) {
                    scope.launch {
                        ChallengeShareCoroutine(
                            listed.gameId, {}, context, best, lang, repository.userStore.playerNameFlow.value, repository, null,
                        )(this)
                    }
                }
            },
            // "*" is "back to tournaments".
            onSelect = { picked -> selectedId.value = picked.takeIf { it != "*" } },
        )
    }
}
