package app.ads

import ads.MediationSession
import ads.PendingAd
import ads.RequestState
import ads.RewardAdManager
import ads.RewardedPrompt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

// The rewarded ad's session under the names that CoroutineBody case 17 gives it: the controller is the
// mediation session, the request its pending ad, the session its prompt and the phase the prompt's state.
typealias RewardedAdController = MediationSession
typealias AdRequest = PendingAd
typealias AdSession = RewardedPrompt
typealias AdPhase = RequestState

/** The rewarded ad loader. */
val RewardedAdController.loader: RewardAdManager get() = listener

/** The request whose ad may be shown: the pending one. */
val RewardedAdController.activeRequest: AdRequest? get() = pending

/** The toasts of the session. */
@Suppress("UNCHECKED_CAST")
val RewardedAdController.messages: MutableSharedFlow<Any?> get() = channel as MutableSharedFlow<Any?>

/** The prompt shown for the pending request. */
@Suppress("UNCHECKED_CAST")
val RewardedAdController.session: MutableStateFlow<Any?> get() = tokenFlow as MutableStateFlow<Any?>

/** Ends the busy state: a request that was not shown closes without a reward. */
fun RewardedAdController.setBusy(busy: Boolean) {
    if (!busy) closeSession(false)
}

/** The prompt's game. */
val AdSession.id: String get() = gameTitle

/** The loaded ad that is still fresh, else null. */
fun RewardAdManager.takeLoaded() = readyAd()

/** The load in flight (a CompletableDeferred), else null. */
val RewardAdManager.pending: Any? get() = pendingLoad
