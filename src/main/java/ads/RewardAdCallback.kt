/*
 * Forwards the failure callback a and the success callback b to one of two targets picked at
 * construction. The manager form stores or drops the result on RewardAdManager and completes a
 * deferred that waiting callers await. The session form passes the converted error, or the result
 * with its placement string, to the session object.
 */
package ads

import F3.b_2
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.ads.Df
import com.google.android.gms.internal.ads.qp
import kotlinx.coroutines.CompletableDeferred
import t3.k_2

class RewardAdCallback : b_2 {
    /**
     * 0 marks the manager-and-deferred form and 1 the session-and-placement form; owner and
     * callback are cast back according to it.
     */
    val kind: Int
    val owner: Any
    val callback: Any

    constructor(owner: RewardAdManager, callback: CompletableDeferred<Df?>) : super() {
        kind = 0
        this.owner = owner
        this.callback = callback
    }

    constructor(session: qp, placement: String) : super() {
        kind = 1
        this.owner = placement
        this.callback = session
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(adError: k_2) {
        when (kind) {
            0 -> {
                // Clearing pendingLoad before completing with null lets a later load() start a new
                // request, and it tells waiters that nothing arrived.
                Log.i(
                    "RewardedAds",
                    "Rewarded ad failed to load: ${adError.b} ${adError.c}"
                )
                (owner as RewardAdManager).pendingLoad = null
                (callback as CompletableDeferred<Df?>).complete(null)
            }
            else -> {
                val session = callback as qp
                session.Y3(qp.b4(adError))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(ad: Any?) {
        when (kind) {
            0 -> {
                val rewarded = ad as Df
                val rewardAdManager = owner as RewardAdManager
                rewardAdManager.ad = rewarded
                // Stamps the load time that readyAd() measures the ad's age from.
                rewardAdManager.loadedAt = SystemClock.elapsedRealtime()
                rewardAdManager.pendingLoad = null
                (callback as CompletableDeferred<Df?>).complete(rewarded)
            }
            else -> {
                val session = callback as qp
                val placement = owner as String
                session.X3(ad as Df, placement)
            }
        }
    }
}
