package tasks

import ads.MediationSession
import ads.PendingAd
import ads.RequestState
import ads.RewardedPrompt
import android.app.Activity
import app.events.RewardManager
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.Df
import errors.ErrorMessage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The accepted rewarded prompt's coroutine (PurchaseAction kind 1, [kind] 17): shows the ad and
 * hands the page `dorrolio:rewarded` (granted when watched to the end). Offline or with no ad, it
 * toasts and the page gets a refusal.
 */
class TaskBlock(
    @JvmField val session: MediationSession,
    @JvmField val pending: PendingAd,
    @JvmField val activity: Activity,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val viewModel = (activity.application as com.dorrolio.app.DorroLioApp).graph
        if (!viewModel.connectivityState.isOnline.value) {
            session.channel.tryEmit(ErrorMessage(R.string.toast_ad_offline, emptyList()))
            session.closeSession(false)
            return
        }
        val ad = loadAd(viewModel)
        if (ad == null || session.pending !== pending) {
            if (ad == null) session.channel.tryEmit(ErrorMessage(R.string.toast_no_ad_try_again, emptyList()))
            session.closeSession(false)
            return
        }
        session.tokenFlow.value = (session.tokenFlow.value as RewardedPrompt?)?.let { RewardedPrompt(it.gameTitle, RequestState.Away) }
        session.lastShownMillis = android.os.SystemClock.elapsedRealtime()
        viewModel.rewardAds.show(activity, ad) { granted -> session.closeSession(granted) }
    }
}

/** A loaded rewarded ad: the ready one, or the pending load within 5 s; null without one. */
@Suppress("UNCHECKED_CAST")
suspend fun loadAd(viewModel: RewardManager): Df? {
    val ads = viewModel.rewardAds
    ads.readyAd()?.let { return it }
    ads.load()
    val pending = ads.pendingLoad as CompletableDeferred<Df?>? ?: return ads.readyAd()
    return withTimeoutOrNull(5_000L) { pending.await() }
}
