package app.tips

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.events.RewardManager
import app.tournament.BlockedUser
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Unblocks [user] (DELETE /api/v1/blocks/{id}): while the request runs its id is in [selectedIds];
 * on success the device forgets the block and a toast names the user, else a toast says it failed.
 */
class BlockUserAction(
    private val user: BlockedUser,
    private val scope: CoroutineScope,
    private val selectedIds: State<*>,
    private val repository: RewardManager,
    private val context: Context,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val selectedIds = selectedIds as MutableState<Set<String>>
        selectedIds.value += user.id
        scope.launch {
            runCatching { repository.api.request("DELETE", "/api/v1/blocks/" + user.id, null) }
                .onSuccess {
                    repository.userStore.unblockUser(user.id)
                    Toast.makeText(context, context.getString(R.string.unblocked_toast, user.name), Toast.LENGTH_SHORT).show()
                }
                .onFailure { Toast.makeText(context, R.string.unblock_failed, Toast.LENGTH_SHORT).show() }
            selectedIds.value -= user.id
        }
    }
}
