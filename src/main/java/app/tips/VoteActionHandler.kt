package app.tips

import android.content.Context
import android.widget.Toast
import app.di.AppContainer
import app.tournament.ApiException
import com.getpingplay.app.R
import kotlinx.coroutines.CancellationException

/**
 * Runs one upvote or un-upvote request for a tip. The outcome goes to onResult either way,
 * unless the call is cancelled.
 */
class VoteActionHandler(
    private val container: AppContainer,
    private val tipId: String,
    private val upvote: Boolean,
    private val onResult: (Boolean, Int) -> Unit,
    private val previousUpvoted: Boolean,
    private val previousCount: Int,
    private val context: Context
) {
    suspend operator fun invoke() {
        try {
            val (success, code) = container.api.upvoteTip(tipId, upvote)
            onResult(success, code)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Roll back to the state shown before the vote
            onResult(previousUpvoted, previousCount)
            // Only an ApiException with reason "own_post" gets its own message. Any other failure,
            // including non-API exceptions, shows the generic one.
            val reason = (e as? ApiException)?.reason
            val resId = when (reason) {
                "own_post" -> R.string.tips_upvote_own
                else -> R.string.arena_action_failed
            }
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }
    }
}
