package ads

import app.analytics.BillingListener
import app.analytics.BillingOutcome
import app.analytics.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

class BillingCallbackHandler : BillingListener {
    override fun onBillingResult(result: BillingOutcome) {
        listener.complete(result.code == 0)
    }

    fun onPurchasesResult(billingResult: BillingOutcome?, purchases: List<*>?) {
        listener.complete(PurchasesResult(billingResult!!, purchases!!))
    }

    override fun onDisconnected() {
        listener.complete(false)
    }

    lateinit var listener: CompletableDeferred<Any?>
}
