/*
 * Combines the signed-in user flow with a remembered request action. The action launches the
 * sign-in coroutine in the composition's scope and guards itself with a busy flag that the
 * coroutine clears.
 */
package app.access

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.actions.ActionCoroutine
import app.events.RewardManager
import kotlinx.coroutines.launch

/**
 * Whether the player may play for a tournament (signed in), and the request that asks for it:
 * Google sign-in with a welcome or error toast (a cancelled picker says nothing). A request while
 * one runs is ignored.
 */
@Composable
fun rememberPlayAccess(viewModel: RewardManager): Pair<Boolean, () -> Unit> {
    val user = viewModel.ticketRepo.userFlow.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Keyed on the view model and context, so the busy flag survives recomposition but a new flag
    // comes with a new context.
    val requestPlay = remember(viewModel, context) {
        val busy = mutableStateOf(false)
        val request: () -> Unit = {
            val activity = context as? Activity
            if (!busy.value && activity != null) {
                // Set before the launch, so a second tap before the coroutine ends sees busy and
                // does nothing; a non-activity context also does nothing.
                busy.value = true
                // ActionCoroutine case 14: the welcome or failure toast, then busy is cleared.
                scope.launch { ActionCoroutine(viewModel, activity, context, busy, 14)(this) }
            }
        }
        request
    }
    // A null user means signed out; the request action is returned either way.
    return (user.value != null) to requestPlay
}
