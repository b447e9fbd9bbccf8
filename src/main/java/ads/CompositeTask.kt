/*
 * Serves both as a rewarded-ad listener and as a Plus purchase handler. target must be a
 * BooleanRef for the reward callback and a PlusBillingManager for billing, or the cast throws
 * ClassCastException. A billing update fans out to the user store, to toasts on the manager's
 * event channel and to launched subscription re-checks.
 */
package ads

import adevents.OnUserEarnedRewardListener
import app.analytics.BillingOutcome
import app.analytics.PurchaseRecord
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.Kc
import kotlinx.coroutines.launch
import ui.ErrorMessage

/** Small callbacks sharing one class: the earned reward of a rewarded ad and the billing results; [target] holds the captured object. */
class CompositeTask(
    val kind: Int,
    val target: Any?,
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(reward: Kc) {
        (target as kotlin.jvm.internal.Ref.BooleanRef).element = true
    }

    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        val mgr = target as PlusBillingManager
        val scope = mgr.scope
        val channel = mgr.eventChannel
        when (billingResult.code) {
            0 -> {
                // A null list counts as empty, and only records whose product ids include the
                // monthly Plus product are handled.
                val owned = (purchases ?: emptyList<Any?>())
                    .filter { (it as PurchaseRecord).productIds().contains("dorrolio_plus_monthly") }

                owned.forEach { item ->
                    val purchase = item as PurchaseRecord
                    // A purchaseState of 4 marks a pending purchase.
                    val isPending = purchase.json.optInt(
                        "purchaseState", 1
                    ) == 4
                    // A pending purchase only gets a notice. It skips activation, the re-query and
                    // the event handler.
                    if (isPending) {
                        channel.trySend(ErrorMessage(R.string.toast_plus_pending, arrayOf<Any>().toList()))
                        return@forEach
                    }

                    mgr.userStore.setPlusActive(true)
                    channel.trySend(ErrorMessage(R.string.toast_plus_welcome, arrayOf<Any>().toList()))

                    // The query is launched on the manager's scope, so this callback does not wait
                    // for it.
                    scope.launch { mgr.queryActiveSubscription() }

                    // The token comes from the "token" key, falling back to "purchaseToken" when
                    // that key is absent.
                    mgr.eventHandler.invoke(
                        purchase.json.optString(
                            "token",
                            purchase.json.optString("purchaseToken")
                        ),
                        "dorrolio_plus_monthly"
                    )
                }
            }

            1 -> {
                // Nothing to do for this code.
            }

            // Step 1 of plusPurchase posts the already-subscribed notice if the query reports
            // Active.
            7 -> {
                // Re-checks the active subscription.
                scope.launch { plusPurchase(mgr, 1) }
            }

            else -> {
                android.util.Log.i(
                    "PlusBilling",
                    "Purchase failed: ${billingResult.code} ${billingResult.message}"
                )
                // trySend never suspends, so a message the channel refuses is dropped.
                channel.trySend(ErrorMessage(R.string.toast_plus_failed, arrayOf<Any>().toList()))
            }
        }
    }
}
