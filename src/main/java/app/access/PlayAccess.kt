package app.access

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.events.RewardManager
import app.tournament.SignInFailed
import app.tournament.SignInSucceeded
import com.getpingplay.app.R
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
    val requestPlay = remember(viewModel, context) {
        var busy = false
        val request: () -> Unit = {
            val activity = context as? Activity
            if (!busy && activity != null) {
                busy = true
                scope.launch {
                    when (val result = viewModel.ticketRepo.signIn(activity)) {
                        is SignInSucceeded -> Toast.makeText(
                            context, context.getString(R.string.signin_welcome, result.player.name.substringBefore(' ')), Toast.LENGTH_SHORT,
                        ).show()
                        is SignInFailed -> Toast.makeText(context, result.message.message(context), Toast.LENGTH_LONG).show()
                    }
                    busy = false
                }
            }
        }
        request
    }
    return (user.value != null) to requestPlay
}
