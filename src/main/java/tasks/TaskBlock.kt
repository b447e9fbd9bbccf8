/*
 * Delegates a coroutine body to a CoroutineBody built from its arguments. Also defines loadAd,
 * which returns a ready rewarded ad or waits a bounded time for a load in flight.
 */
package tasks

import ads.MediationSession
import ads.PendingAd
import android.app.Activity
import app.ads.CoroutineBody
import app.events.RewardManager
import com.google.android.gms.internal.ads.Df
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/**
 * The accepted rewarded prompt's coroutine (PurchaseAction kind 1): CoroutineBody case [kind] (17) on
 * the session, its pending ad and the activity, which shows the ad once loaded (up to 12 s).
 */
@Suppress("UNUSED_PARAMETER")
class TaskBlock(
    session: MediationSession,
    pending: PendingAd,
    activity: Activity,
    completion: Continuation<*>?,
    kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Built once with a null completion; every invoke reuses it.
     */
    private val body = CoroutineBody(session, pending, activity, null, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = body.invoke(scope, completion)
}

/** A loaded rewarded ad: the ready one, or the pending load within 5 s; null without one. */
@Suppress("UNCHECKED_CAST")
suspend fun loadAd(viewModel: RewardManager): Df? {
    val ads = viewModel.rewardAds
    // A ready ad returns at once without starting a load.
    ads.readyAd()?.let { return it }
    ads.load()
    // With no pending load after load, the ready ad is checked once more and may still be null.
    val pending = ads.pendingLoad as CompletableDeferred<Df?>? ?: return ads.readyAd()
    // Null on a 5000 ms timeout or when the load yields null; the timeout stops only this await,
    // not the pending load.
    return withTimeoutOrNull(5_000L) { pending.await() }
}
