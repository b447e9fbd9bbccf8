package app.comments

import androidx.compose.runtime.MutableState
import app.events.CommentEventCollector
import app.flows.RefreshFlagCollector
import app.viewmodel.CommentsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class RefreshCoroutine(
    private val viewModel: CommentsViewModel,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collectLatest cancels unfinished handling of an older value when a newer one
            // arrives.
            0 -> viewModel.commentEvents.collectLatest(CommentEventCollector(viewModel, state))
            1 -> viewModel.refreshRequests.collectLatest(RefreshFlagCollector(state))
            else -> {
                // Forced refresh, then the flag is cleared.
                viewModel.configRepository.refresh(true)
                // Reached only after refresh returns normally; a thrown exception leaves the flag
                // set.
                state.value = false
            }
        }
    }
}
