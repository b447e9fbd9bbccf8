package app.tips

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.events.RewardManager
import app.tournament.BlockedUser
import kotlinx.coroutines.CoroutineScope

/** The unblock action of a blocked-user row: StartupTask's kind 2 (its BlockedUser constructor). */
fun BlockUserAction(user: BlockedUser, scope: CoroutineScope, selectedIds: State<*>, repository: RewardManager, context: Context) =
    StartupTask(user, scope, selectedIds as MutableState<*>, repository, context)
