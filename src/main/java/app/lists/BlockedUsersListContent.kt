/*
 * Fills a lazy list with the blocked users read from users: one row per user, keyed by id and
 * drawn by SearchResultLambda. The scope, repository, context and selectedIds are handed to every
 * row.
 */
package app.lists

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.events.RewardManager
import app.tips.SearchResultLambda
import f0.typed
import app.tournament.BlockedUser
import kotlinx.coroutines.CoroutineScope

/** The blocked-users sheet's list: one row a user, keyed by id; [selectedIds] holds the unblocks under way. */
class BlockedUsersListContent(
    private val users: State<*>,
    private val scope: CoroutineScope,
    private val repository: RewardManager,
    private val context: Context,
    private val selectedIds: MutableState<*>,
) : y5.c_2<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        // Read at each invoke, so the list reflects the current value of users when the content is
        // built.
        val items = users.value as List<BlockedUser>
        list.items(items.size, key = { items[it].id }, itemContent = f0.d_2(-1574010415, SearchResultLambda(items, scope, repository, context, selectedIds), true).typed())
    }
}
