/*
 * Renders one tip row from rivals by index and passes the row two remembered handler objects, so
 * recomposition reuses them instead of building new ones.
 */
package app.tips

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.events.RewardManager
import app.tournament.FeedItem
import kotlinx.coroutines.CoroutineScope

class FeedItemLambda(
    private val rivals: ArrayList<FeedItem>,
    private val userId: String,
    private val repository: RewardManager,
    private val scope: CoroutineScope,
    private val context: Context,
    private val onDelete: MutableState<*>,
    private val onLike: MutableState<*>,
) {

    @Composable
    fun LazyItemScope.FeedItemRow(index: Int) {
        val item = rivals[index]
        // This object is rebuilt only when repository, scope, context or item changes; onDelete is
        // not a key, so a new onDelete holder is ignored until one of those changes.
        val itemKey = remember(repository, scope, context, item) {
            StartupTask(repository, scope, context, item, onDelete, 1)
        }
        val likeRef = remember(item) {
            Http2ReaderTask(2, item, onLike)
        }
        ArenaComposables.TipItem(
            message = item,
            userId = userId,
            onAction = itemKey,
            onClick = likeRef,
        )
    }
}
