/*
 * Suspend helpers behind arena screen actions read user input or choices from Compose MutableState
 * holders and call the RewardManager's api, ticketStore or repositories. They write the outcome
 * back into those holders, the back stack, a toast or a feedback callback. The helpers that call
 * the api catch its exceptions and turn them into an ApiFailure via TournamentParser.toFailure or
 * into a localized message, so these never reach the caller. Both submit helpers reset the
 * submitting flag in a finally block, so a caller's in-flight flag is cleared on every exit path.
 */
package app.arena2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.analytics.Analytics
import app.comments.failureMessage
import app.comments.removeComment
import app.events.RewardManager
import app.tips.ArenaComposables
import app.tips.FilterLambda
import app.tips.LoadResult
import app.tips.Loaded
import app.tournament.ApiFailure
import app.tournament.Game
import app.tournament.TicketDelta
import app.tournament.Message
import app.tournament.RemoteComment
import app.tournament.Reply
import app.tournament.ReportReason
import app.tournament.TipDetail
import app.tournament.TournamentParser
import com.getpingplay.app.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import w.n0_2

// ── Action helpers ──────────────────────────────────────────────────────────

internal suspend fun applyPremiumSelection(
    gameId: String?,
    owner: RewardManager,
    backStack: MutableList<Screen>,
    openBlockerActions: () -> Unit,
    selectedTab: MutableState<MainTab?>
) {
    // A null gameId returns at once, so the back stack is left as is and openBlockerActions does
    // not run.
    val id = gameId ?: return
    val catalog = owner.ticketStore
    // Unknown game: try one refresh of the catalog, ignoring failures.
    if (catalog.findGame(id) == null) runCatching { catalog.refresh() }
    // This second lookup sees the refreshed catalog if the refresh succeeded, and otherwise the
    // same state as before.
    val game = catalog.findGame(id)
    // A catalog game decides by its premium flag; a game the catalog still lacks after the refresh
    // counts as premium whenever premiumRepository can load it.
    val isPremium: Boolean = if (game != null) {
        game.premium
    } else {
        val repo = owner.premiumRepository
        // Exceptions from loadGame are not caught here and reach the caller.
        repo.loadGame(id) != null
    }
    if (isPremium) {
        // Clearing before adding leaves PremiumGame(id) as the only entry on the stack, with the
        // Premium tab selected.
        backStack.clear()
        selectedTab.value = MainTab.Premium
        backStack.add(PremiumGame(id))
        openBlockerActions.invoke()
        return
    }
    // An unknown, non-premium game leaves backStack unchanged, but the blocker actions still run.
    if (game != null) {
        // The GameBoard id list is Analytics.idList(id) followed by every other catalog id in
        // catalog order; with catalog a, b, c and id b, the appended part is a, c.
        backStack.clear()
        backStack.add(
            GameBoard(
                0,
                Analytics.idList(id) +
                    (catalog.gamesFlow.value as Iterable<Game>).map { it.id }.filter { it != id }
            )
        )
    }
    openBlockerActions.invoke()
}

/**
 * Submits the trimmed tip and receivedCount texts to submitTip for targetId and hands the reply to
 * onReply; unlike postReplyAndScroll, it leaves the input state unchanged.
 */
internal suspend fun postTipAndNotify(
    onReply: (Any?) -> Unit,
    owner: RewardManager,
    tipText: MutableState<String>,
    receivedCount: MutableState<String>,
    loadError: MutableState<ApiFailure?>,
    targetId: String,
    submitting: MutableState<Boolean>
) {
    try {
        try {
            val homeAction = owner.api
            val tip = tipText.value.trim()
            val pseudo = receivedCount.value.trim()
            val claimed = owner.ticketRepo.userFlow.value
            // The label is only sent when nothing is claimed.
            val tailLabel = if (claimed == null) owner.labelSource.label.value as String? else null
            val reply = homeAction.submitTip(targetId, tip, pseudo, tailLabel)
            onReply.invoke(reply)
        } catch (e: Exception) {
            loadError.value = TournamentParser.toFailure(e)
        }
    } finally {
        // Runs whether the submit succeeded or failed, so the form never stays locked in the
        // submitting state.
        submitting.value = false
    }
}

/**
 * Submits the trimmed reply and, when the tip detail is loaded, appends the reply locally and
 * raises the tip's reply count by one, so a tip showing 3 replies shows 4 without a reload.
 */
internal suspend fun postReplyAndScroll(
    owner: RewardManager,
    targetId: String,
    context: Context,
    listState: LazyListState,
    replyText: MutableState<String>,
    tipState: MutableState<LoadResult>,
    loadError: MutableState<ApiFailure?>,
    submitting: MutableState<Boolean>
) {
    try {
        try {
            val text = replyText.value.trim()
            val tailLabel =
                if (owner.ticketRepo.userFlow.value == null) owner.labelSource.label.value as String? else null
            val reply: Reply = owner.api.submitReply(targetId, text, tailLabel)
            // Clearing happens only after a successful submit, so a failed submit keeps the typed
            // text for a retry.
            replyText.value = ""
            // When tipState is not Loaded, or holds no detail, the new reply is not added locally.
            val loaded = tipState.value as? Loaded
            if (loaded != null) {
                val detail = loaded.data as TipDetail?
                if (detail != null) {
                    val replies = detail.replies + reply
                    val tip: Message = detail.tip
                    val updated = tip.copy(replies = tip.replies + 1)
                    tipState.value = Loaded(TipDetail(updated, replies))
                }
            }
            // A reply under review is still appended; the toast uses duration 1,
            // Toast.LENGTH_LONG.
            if (reply.underReview) {
                Toast.makeText(context, context.getString(R.string.tips_under_review_toast), 1).show()
            }
            // Jump to the last item of the list.
            listState.scrollToItem(listState.layoutInfo.totalItemsCount.coerceAtLeast(1) - 1)
        } catch (e: Exception) {
            // A failure at any step, including the scroll, ends up in loadError.
            loadError.value = TournamentParser.toFailure(e)
        }
    } finally {
        submitting.value = false
    }
}

/**
 * Reports the tip. On success, it runs openMediaList if blankState is a Message; otherwise it
 * pushes FilterLambda(tipId, 0) into tipUpdate.
 */
internal suspend fun reportTipAction(
    context: Context,
    owner: RewardManager,
    tipId: String,
    reason: ReportReason,
    message: String,
    blankState: Any?,
    openMediaList: () -> Unit,
    tipUpdate: MutableState<Any?>
) {
    try {
        val cap = owner.api
        cap.report(tipId, reason, message)
        if (blankState is Message) {
            openMediaList.invoke()
        } else {
            ArenaComposables.updateState(tipUpdate, FilterLambda(tipId, 0))
        }
        Toast.makeText(context, context.getString(R.string.tips_report_thanks), 0).show()
    } catch (e: Exception) {
        // Any exception from report or from the follow-up step shows only the generic failure
        // toast.
        Toast.makeText(context, context.getString(R.string.arena_action_failed), 0).show()
    }
}

/**
 * Deletes the comment by id with an HTTP DELETE, then removes it locally through removeComment and
 * lowers the game's stats.
 */
internal suspend fun deleteCommentAction(
    context: Context,
    owner: RewardManager,
    entry: List<RemoteComment>,
    openGameList: MutableState<Any?>,
    item: RemoteComment,
    game: Game,
    tipText: MutableState<RemoteComment?>,
    showCommentShareFeedback: (String) -> Unit
) {
    val commentId = item.id
    try {
        owner.api.request("DELETE", "/api/v1/comments/".plus(commentId), null)
        var newValue = removeComment(entry, openGameList, item)
        // The delta is the negated value removeComment returns, so a return of 3 gives a delta of
        // -3.
        owner.ticketStore.addStats(game.id, TicketDelta(-newValue, 27))
        val existingId = tipText.value
        val existingStr: String? = if (existingId != null) existingId.id else null
        // tipText is cleared when it holds the deleted comment itself or a comment whose parentId
        // is the deleted id.
        if (existingStr == commentId) {
            tipText.value = null
        } else {
            val existingParent = tipText.value
            var parentId: String? = null
            if (existingParent != null) parentId = existingParent.parentId
            if (parentId == commentId) {
                tipText.value = null
            }
        }
        val deletedMsg = context.getString(R.string.comment_deleted)
        showCommentShareFeedback.invoke(deletedMsg)
    } catch (e: Exception) {
        // Success and failure both report through showCommentShareFeedback, so the caller shows
        // either message the same way.
        val errorMsg = failureMessage(context, e, R.string.comment_delete_failed)
        showCommentShareFeedback.invoke(errorMsg)
    }
}

internal suspend fun runWithFallback(
    scope: CoroutineScope,
    node: w.D_2,
    pointerScope: PointerInputScope,
    pointerConfig: Function3<*, *, *, *>,
    pointerCallbacks: Function1<*, *>,
    primaryHandler: Function0<*>,
    secondaryHandler: Function0<*>,
    pointerExtras: Function2<*, *, *>
) {
    // Only CancellationException is caught, and coroutine cancellation uses this type. While the
    // scope is still active, the cancellation is swallowed and the function returns normally;
    // other exceptions propagate.
    try {
        val lock: Orientation = node.B
        val ref = kotlin.jvm.internal.v_2()
        n0_2.b(
            pointerScope,
            w.v_2(secondaryHandler, ref, lock, pointerConfig, pointerExtras, primaryHandler, pointerCallbacks, null)
        )
    } catch (e: CancellationException) {
        // Notify the node's channel; rethrow only when the scope is no longer active.
        node.F?.r(w.m_2.a)
        if (!scope.isActive) {
            throw e
        }
    }
}
