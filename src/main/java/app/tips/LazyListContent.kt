/*
 * LazyListScope helpers that add one item per tournament or per tip, each keyed by its id so
 * Compose keeps item state with the right entry when the list changes. Ids must be unique within a
 * list, since Compose rejects duplicate keys.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.di.AppContainer
import app.model.Tip
import app.model.Tournament
import kotlinx.coroutines.CoroutineScope

internal fun LazyListScope.tournamentCards(
    tournaments: List<Tournament>,
    container: AppContainer,
    currentUserId: String,
    onOpenTournament: (Tournament) -> Unit,
    joiningState: MutableState<Boolean>
) {
    items(tournaments, key = { it.id }) { tournament ->
        TournamentCard(tournament, container, currentUserId, onOpenTournament, joiningState)
    }
}

internal fun LazyListScope.tipCards(
    tips: State<List<Tip>>,
    scope: CoroutineScope,
    container: AppContainer,
    context: Context,
    pendingVotes: MutableState<Set<String>>
) {
    // Takes the current tips.value, and every card receives the same pendingVotes set.
    items(tips.value, key = { it.id }) { tip ->
        TipCard(tip, scope, container, context, pendingVotes)
    }
}
