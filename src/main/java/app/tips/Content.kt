package app.tips

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The tip actions that the tip rows' click handlers (StartupTask, ConfigApplier) call. */
object Content {
    /**
     * Votes on the tip [id] (upvoted, [upvotes] now): [onResult] gets the new state (upvoted,
     * count) at once, then the server's, or the state before on a failure (VoteActionHandler).
     */
    @JvmStatic
    fun feedScreen(
        rm: RewardManager,
        scope: CoroutineScope,
        context: Context,
        id: String,
        upvoted: Boolean,
        upvotes: Int,
        @Suppress("UNUSED_PARAMETER") pinned: Boolean,
        onResult: Function2<Any?, Any?, Any?>,
    ) {
        val upvote = !upvoted
        onResult(upvote, (upvotes + if (upvote) 1 else -1).coerceAtLeast(0))
        scope.launch { VoteActionHandler(rm, id, upvote, { u, c -> onResult(u, c) }, upvoted, upvotes, context)() }
    }

    /** Sets the tip list in [state] to [update] of it (ListUpdater kind 0). */
    @JvmStatic
    fun feedFooter(state: MutableState<*>, update: (Any?) -> Any?) = ArenaComposables.updateFeedState(state, update)

    /** Sets the thread page in [state] to [update] of it (ListUpdater kind 1). */
    @JvmStatic
    fun updateFeedList(state: MutableState<*>, update: (Any?) -> Any?) = ArenaComposables.updateFeedState(state, update)
}
