/*
 * Static entry points for tip rows. A vote updates the screen optimistically, then runs a
 * background handler for the server result. Two list setters both go through the same feed-state
 * updater. Composable wrappers draw activity rows and the vote and reply footers from flat
 * parameters. Callers keep the displayed vote state and get every change through onResult, which
 * runs at least once per vote and again when the handler reports.
 */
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
        // A vote always toggles, so an upvoted tip becomes un-upvoted and the reverse.
        val upvote = !upvoted
        // Optimistic result before any network work: upvotes 5 and upvoted false give (true, 6);
        // upvotes 0 and upvoted true give (false, 0), because -1 is clamped to zero.
        onResult(upvote, (upvotes + if (upvote) 1 else -1).coerceAtLeast(0))
        // Both the new and the original values go to the handler, which runs in scope, so this
        // function returns before the server answers.
        scope.launch { VoteActionHandler(rm, id, upvote, { u, c -> onResult(u, c) }, upvoted, upvotes, context)() }
    }

    /** Sets the tip list in [state] to [update] of it (ListUpdater kind 0). */
    @JvmStatic
    fun feedFooter(state: MutableState<*>, update: (Any?) -> Any?) = ArenaComposables.updateFeedState(state, update)

    /** Sets the thread page in [state] to [update] of it (ListUpdater kind 1). */
    @JvmStatic
    fun updateFeedList(state: MutableState<*>, update: (Any?) -> Any?) = ArenaComposables.updateFeedState(state, update)

    // ── app/tips/ActionDispatcher (restart lambdas): flat members ──

    /** An activity row ([ActionRow]): a tap runs [onClick], a block-menu pick [onLong] with the item (kind 0). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun agentTipsRows(item: app.tournament.ActivityItem, title: String, onClick: Function0<*>, onLong: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        ActionRow(item, title, false, { onClick() }, { (onLong as (Any?) -> Any?)(item) }, composer as X.o_2, changed)

    /** Today's activity rows ([ArenaComposables.FeedRow]); a tap gives [onSelect] the item (kind 1). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun todayFeedItem(rm: RewardManager, items: List<*>, userId: String, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        X.runComposable(composer, changed) {
            // One picked state, remembered across recompositions, is shared by every row in this
            // column.
            val picked = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
            androidx.compose.foundation.layout.Column {
                // Items of other types are skipped without error; an empty or non-matching list
                // draws an empty column.
                items.filterIsInstance<app.tournament.ActivityItem>().forEach { item ->
                    ArenaComposables.FeedRow(item, userId, { (onSelect as (Any?) -> Any?)(item) }, picked)
                }
            }
        }

    /** A reply's footer: [label], its vote ([onVote]) and Reply ([onReply]) (kind 2). */
    @JvmStatic
    fun mirrorFooter(reply: app.tournament.FeedItem, label: String, onVote: Function0<*>, onReply: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        X.runComposable(composer, changed) { footer(label, reply.upvotes, reply.upvoted, { onVote() }, { onReply() }) }

    /** A tip's footer: [label], its vote ([onVote]) and its replies ([onReplies]) (kind 3). */
    @JvmStatic
    fun messageFooter(tip: app.tournament.Message, label: String, onVote: Function0<*>, onReplies: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        X.runComposable(composer, changed) { footer(label, tip.upvotes, tip.upvoted, { onVote() }, { onReplies() }, tip.replies) }

    /**
     * Shared layout for reply and tip footers; a null replies hides the count beside the reply
     * icon.
     */
    @androidx.compose.runtime.Composable
    private fun footer(label: String, upvotes: Int, upvoted: Boolean, onVote: () -> Unit, onReply: () -> Unit, replies: Int? = null) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            // The label takes all leftover width, which pushes both buttons to the end of the row.
            androidx.compose.material3.Text(label, androidx.compose.ui.Modifier.weight(1f), color = app.theme.AppColors.textSecondary)
            androidx.compose.material3.TextButton(onClick = onVote) {
                // A filled triangle in the accent colour marks the user's own upvote, so upvoted
                // with 3 shows the filled mark and 3.
                androidx.compose.material3.Text((if (upvoted) "▲ " else "△ ") + upvotes, color = if (upvoted) app.theme.AppColors.accent else app.theme.AppColors.textSecondary)
            }
            androidx.compose.material3.TextButton(onClick = onReply) {
                // Tips pass their reply count, so 4 shows the icon followed by 4; replies show the
                // icon alone.
                androidx.compose.material3.Text(if (replies != null) "💬 $replies" else "💬", color = app.theme.AppColors.textSecondary)
            }
        }
    }
}
