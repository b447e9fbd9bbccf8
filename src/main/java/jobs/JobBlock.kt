/*
 * Coroutine body that fetches a rewarded ad only while online. With no ad it emits a message and
 * clears the session status; with one it clears the status and passes the ad to the reward ads'
 * show, along with a SwitchLambda over the same session.
 */
package jobs

import ads.MediationSession
import android.app.Activity
import com.dorrolio.app.DorroLioApp
import com.getpingplay.app.R
import errors.ErrorMessage
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.tabs.SwitchLambda
import tasks.loadAd

/**
 * The accepted streak-shield offer's coroutine (PurchaseAction kind 2, [kind] 26): shows the ad
 * and, when watched, grants one shield (SwitchLambda kind 2).
 */
class JobBlock(
    @JvmField val session: MediationSession,
    @JvmField val activity: Activity,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts run without interception, so the result is run's Unit or COROUTINE_SUSPENDED while it
     * is suspended.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        // The activity's application must be the app's Application subclass holding the graph, or
        // this cast throws.
        val viewModel = (activity.application as DorroLioApp).graph
        val online = viewModel.connectivityState.isOnline.value
        // Offline skips loading, so ad is null and the offline text is chosen below; online with
        // no ad picks the try-again text.
        val ad = if (online) loadAd(viewModel) else null
        if (ad == null) {
            session.messageFlow.tryEmit(ErrorMessage(if (online) R.string.toast_no_ad_try_again else R.string.toast_ad_offline, emptyList()))
            session.statusFlow.value = null
            return
        }
        session.statusFlow.value = null
        // SwitchLambda kind 2 grants the shield when the ad was watched.
        @Suppress("UNCHECKED_CAST")
        viewModel.rewardAds.show(activity, ad, SwitchLambda(2, session) as (Boolean) -> Unit)
    }
}
