/*
 * Packages a forced premium refresh as a suspend lambda with a receiver-style CoroutineScope
 * parameter, then sets the given Boolean state to false once the refresh returns.
 */
package app.comments

import androidx.compose.runtime.MutableState
import app.viewmodel.CommentsViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshCoroutine(
    private val viewModel: CommentsViewModel,
    private val state: MutableState<Boolean>,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Every mode value takes this single branch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            else -> {
                // Forced refresh, then the flag is cleared.
                viewModel.premiumRepository.refreshPremium(true)
                state.value = false
            }
        }
    }
}
