package app.comments

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.RemoteComment
import app.tournament.Status
import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Clears the selected comment and launches the submission with the chosen reason and note.
class RetryRequestHandler(
    val scope: CoroutineScope,
    val selected: MutableState<Any?>,
    val repository: RewardManager,
    val comment: RemoteComment,
    val game: app.tournament.Game,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val comments: List<*>,
    val state: MutableState<*>
) : y5.e_2<Status, String, Unit> {

    override fun invoke(reason: Status, note: String) {
        // The selection is cleared before the launch, so it is already null while the submission runs.
        selected.value = null
        // Each call launches a separate RetryRequestAction in scope, and repeated calls are not
        // merged.
        I5.z_2.u(
            scope,
            null,
            RetryRequestAction(repository, comment, reason, note, game, onAction, context, comments, state, null),
            3
        )
    }
}
