package ads

import com.getpingplay.app.R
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
                mgr.eventChannel.trySend(ErrorMessage(R.string.toast_plus_already, arrayOf<Any>().toList()))
            }
        }
        else -> {
            mgr.queryActiveSubscription()
            if (mgr.offerState.value !is AvailableOffer) {
                mgr.fetchMonthlyOffer()
            }
        }
    }
}
