/*
 * A two-argument callback whose id selects the game-webview event it handles. The cases are
 * recording an analytics event, answering a rewarded-ad request, queueing a placement event,
 * launching a sync when a ticket token exists, and handling game over. Game over launches a score
 * job, stores it in pendingCache and poller, and may then launch a streak reward prompt on the
 * gateway.
 */
package app.events

import ads.PendingAd
import ads.RequestState
import ads.RewardPromptCoroutine
import ads.RewardedPrompt
import app.game.webview.GameOver
import app.game.webview.GameWebController
import app.game.webview.Placement
import android.os.SystemClock
import com.getpingplay.app.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.ui.ErrorMessage

class GameEventHandler(
    private val owner: RewardManager,
    private val id: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (id) {
            0 -> {
                val gameId = p1 as String
                val type = p2 as String
                owner.events.recordEvent(gameId, type, emptyMap())
            }
            1 -> {
                val view = p1 as GameWebController
                val placement = p2 as String
                val gw = owner.rewardGateway
                // The request is refused with false if an ad is already pending, the view is in
                // the background, or its reward was already granted. Otherwise Plus users are
                // rewarded at once, and everyone else gets a staged ad.
                if (gw.pending == null && view.inForeground && !view.rewardGranted) {
                    if (gw.repository.isPlusActive.value) {
                        view.dispatchRewarded(placement, true)
                        gw.messageFlow.tryEmit(ErrorMessage(R.string.toast_plus_continue_unlocked, arrayOf<Any>().toList()))
                    } else {
                        gw.clearPending()
                        gw.pending = PendingAd(view, placement)
                        val viewManager = gw.viewManager
                        // The flag is set and refreshVisibility called only when the views are not
                        // already hidden.
                        if (!viewManager.hidden) {
                            viewManager.hidden = true
                            viewManager.refreshVisibility()
                        }
                        // The prompt opens in Ask state while the rewarded ad loads in the
                        // background.
                        gw.promptFlow.value = RewardedPrompt(view.game.title, RequestState.Ask)
                        gw.rewardAds.load()
                    }
                } else {
                    view.dispatchRewarded(placement, false)
                }
            }
            2 -> {
                val gameId = p1 as String
                val placement = p2 as Placement
                val buffer = owner.requestQueue.pendingEvents
                // Keeps at most 500 queued events, dropping the oldest first
                synchronized(buffer) {
                    // With 500 entries queued, index 0 is removed before appending, so the size
                    // stays 500. Any other code touching this list must lock on the same object.
                    if (buffer.size >= 500) buffer.removeAt(0)
                    buffer.add(
                        JSONObject()
                            .put("gameId", gameId)
                            .put("placementId", placement.placementId)
                            .put("event", placement.event)
                            .put("ms", placement.ms)
                    )
                }
            }
            3 -> {
                val token   = p1 as String
                val product = p2 as String
                // Without a ticket token the sync request is ignored silently.
                if (owner.ticketRepo.token != null) {
                    owner.scope.launch(block = GameSyncCoroutine(owner, token, product, 1))
                }
            }
            else -> {
                val gameId = p1 as String
                val over = p2 as GameOver
                val challenge = owner.sessionState.value
                // A matching session claims the score, clamped to zero or more; without one, only
                // positive scores are resolved. Each job replaces the game's earlier pendingCache
                // entry.
                // The job is also the claim poll that the next run ticket asking for an integrity check waits for.
                if (challenge != null && challenge.gameId == gameId) {
                    // For example, a score of -5 for the session's game is claimed as 0. The same
                    // score with no matching session launches nothing.
                    owner.pendingCache[challenge.gameId] = owner.scope.launch(block = ChallengeLoadCoroutine(owner, challenge, over.score.coerceAtLeast(0).toLong(), over)).also { owner.poller.value = it }
                } else if (over.score > 0) {
                    owner.pendingCache[gameId] = owner.scope.launch(block = ProfileLoadCoroutine(owner, gameId, over.score, over)).also { owner.poller.value = it }
                }
                val gw = owner.rewardGateway
                val settings = gw.userStore
                // Any failed condition skips the prompt silently. For example, a streak of 3 with
                // no shields, shown 120 s ago, is skipped because 180 s must pass.
                if (!gw.repository.isPlusActive.value && gw.pending == null && gw.statusFlow.value == null &&
                    gw.job?.isActive != true &&
                    settings.streakShieldsFlow.value <= 0 && gw.events.isReady.value &&
                    settings.streak.value >= 2 && SystemClock.elapsedRealtime() - gw.lastShownMillis >= 180_000
                ) {
                    // Storing the job makes the job?.isActive check above block a second prompt
                    // while this one runs.
                    gw.job = gw.scope.launch(block = RewardPromptCoroutine(gw, 1))
                }
            }
        }
    }
}
