/*
 * Runs one tip or comment action as a suspend call chosen by caseIndex. Case 0 deletes a tip on
 * the server, then either calls callback or removes the tip from feedState through FilterLambda
 * kind 1. Other cases like a comment and record success or failure through updateRecentList.
 * Toast.makeText needs a thread with a Looper, so run must resume on one.
 */
package app.tips

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.api.DorroLioApi
import app.comments.CommentLikeFailed
import app.comments.CommentLiked
import app.comments.updateRecentList
import app.events.RewardManager
import app.tournament.RemoteComment
import com.getpingplay.app.R

class TipActionCoroutine(
    private val repository: RewardManager,
    private val argument: Any,
    private val notifyOnly: Boolean,
    private val callback: Any,
    private val context: Context,
    private val feedState: MutableState<*>,
    private val caseIndex: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // argument and callback change type by case: case 0 takes a String tip id with a () ->
        // Unit callback, and other cases take a RemoteComment with a (String) -> Unit callback.
        when (caseIndex) {
            0 -> {
                val tipId = argument as String
                try {
                    repository.api.request("DELETE", "/api/v1/tips/${DorroLioApi.urlEncode(tipId)}", null)
                } catch (e: Exception) {
                    Toast.makeText(context, context.getString(R.string.arena_action_failed), Toast.LENGTH_SHORT).show()
                    // Returning here skips the success toast and leaves the feed state untouched
                    // when the server call fails.
                    return
                }
                // Any failure past this point still shows an error toast, even though the server
                // delete already succeeded.
                try {
                    Toast.makeText(context, context.getString(R.string.tips_deleted), Toast.LENGTH_SHORT).show()
                    if (notifyOnly) {
                        (callback as () -> Unit)()
                    } else {
                        ArenaComposables.updateFeedState(feedState, FilterLambda(tipId, 1))
                    }
                } catch (e: Exception) {
                    Toast.makeText(context, context.getString(R.string.arena_action_failed), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val comment = argument as RemoteComment
                try {
                    val likes = repository.api.likeComment(comment.id, notifyOnly)
                    updateRecentList(feedState, CommentLiked(comment, likes))
                } catch (e: Exception) {
                    updateRecentList(feedState, CommentLikeFailed(comment, 1))
                    (callback as (String) -> Unit)(context.getString(R.string.comment_like_failed))
                }
            }
        }
    }
}
