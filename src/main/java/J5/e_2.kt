/*
 * The show time is read from the monotonic elapsedRealtime clock, and it is recorded before the
 * check, so every ending of an ad counts toward the gap.
 */
package J5

import ads.MediationSession
import ads.PendingAd

/**
 * Kind 2: the end of the rewarded ad shown for [request] (CoroutineBody case 17): the session of that
 * request closes, granted when the ad was watched to the end, and the time of the show is kept for the
 * three-minute gap before the next offer.
 */
class e_2(private val kind: Int, private val controller: MediationSession, private val request: PendingAd) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        controller.lastShownMillis = android.os.SystemClock.elapsedRealtime()
        // The identity check keeps a late callback of an earlier request from closing the session
        // of a newer one.
        if (controller.pending === request) controller.closeSession(granted)
    }
}
