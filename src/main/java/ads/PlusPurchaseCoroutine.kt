/*
 * Runs the Plus billing steps from a coroutine. PlusPurchaseCoroutine binds plusPurchase to a
 * fixed step so that it can be passed as a launch body.
 */
package ads

import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import ui.ErrorMessage

/**
 * Suspend body of the Plus billing launches; [generation] selects the step:
 * 0 loads the monthly offer, 1 shows a notice when a subscription is active,
 * any other value re-checks the subscription and loads the offer unless one is already available.
 */
suspend fun plusPurchase(mgr: PlusBillingManager, generation: Int) {
    when (generation) {
        0 -> mgr.fetchMonthlyOffer()
        1 -> {
            val status = mgr.queryActiveSubscription()
            if (status == LookupStatus.Active) {
                // Any other status sends nothing.
                mgr.eventChannel.trySend(ErrorMessage(R.string.toast_plus_already, arrayOf<Any>().toList()))
            }
        }
        else -> {
            mgr.queryActiveSubscription()
            // The offer is fetched only when offerState does not already hold an AvailableOffer,
            // so repeat calls skip a second load.
            if (mgr.offerState.value !is AvailableOffer) {
                mgr.fetchMonthlyOffer()
            }
        }
    }
}

/** [plusPurchase] as the body of a launch. */
class PlusPurchaseCoroutine(private val mgr: PlusBillingManager, private val generation: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = plusPurchase(mgr, generation)
}
