package app.comments

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.RemoteComment
import app.tournament.Status
import android.content.Context
import kotlinx.coroutines.CoroutineScope

// Clears the held state and launches the submission with the chosen reason and note.
class RetryRequestHandler(
    val scope: CoroutineScope,
    val errorState: MutableState<Any?>,
    val repository: RewardManager,
    val session: RemoteComment,
    val settings: app.tournament.Game,
    val onAction: y5.c_2<*, *>,
    val context: Context,
    val items: List<*>,
    val selection: MutableState<*>
) : y5.e_2<Status, String, Unit> {

    override fun invoke(reason: Status, note: String) {
        // The error is cleared before the launch, so it is already null while the submission runs.
        errorState.value = null
        // Each call launches a separate RetryRequestAction in scope, and repeated calls are not
        // merged.
        I5.z_2.u(
            scope,
            null,
            RetryRequestAction(repository, session, reason, note, settings, onAction, context, items, selection, null),
            3
        )
    }
}
