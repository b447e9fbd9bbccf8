/*
 * Turns billing callbacks into the value of one CompletableDeferred: setup gives true for code 0,
 * a disconnect gives false and a purchases query gives a PurchasesResult. listener must be set
 * before any callback arrives.
 */
package ads

import app.analytics.BillingListener
import app.analytics.BillingOutcome
import app.analytics.PurchaseRecord
import app.analytics.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

class BillingCallbackHandler : BillingListener {
    override fun onBillingSetupFinished(result: BillingOutcome) {
        listener.complete(result.code == 0)
    }

    fun onPurchasesResult(billingResult: BillingOutcome?, purchases: List<PurchaseRecord>?) {
        listener.complete(PurchasesResult(billingResult!!, purchases!!))
    }

    override fun onBillingServiceDisconnected() {
        listener.complete(false)
    }

    lateinit var listener: CompletableDeferred<Any?>
}
