// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing and its ktx
// extensions), which can't be had here. It answers as for a user who has not paid: the product
// details give the monthly Plus offer (price and free trial), no purchase is owned, and a started
// purchase flow ends as cancelled by the user, unless a test sets BillingClient.testPurchases.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType { const val SUBS = "subs" }

    /**
     * Only these two codes exist here. The library also defines others, such as ERROR (6) and
     * ITEM_ALREADY_OWNED (7).
     */
    object BillingResponseCode { const val OK = 0; const val USER_CANCELED = 1 }

    companion object {
        /** Test hook: purchases the store owns. Empty means unpaid; a purchase flow completes with these. */
        @JvmField val testPurchases: MutableList<Purchase> = mutableListOf()

        /**
         * The context is ignored here.
         */
        @JvmStatic fun newBuilder(context: Context) = Builder()
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun enableAutoServiceReconnection() = this
        fun build() = BillingClient(listener)
    }

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        // Setup finishes at once, on the caller's thread, and always with OK. The Play Billing
        // library instead binds to the Play Store service and reports the outcome later.
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    /** Connects now if not connected (the decompiled purchase handler's check); true when ready. */
    fun tryConnect(): Boolean {
        if (!isReady) startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        return isReady
    }

    /** Posts the outcome to the purchases listener on the main thread: the test's purchases, else cancelled. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val owned = testPurchases.toList()
        Handler(Looper.getMainLooper()).post {
            if (owned.isEmpty()) listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            else listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), owned)
        }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun details(params: QueryProductDetailsParams) =
        ProductDetailsResult(BillingResult(BillingResponseCode.OK), params.products.map { ProductDetails(it.productId) })

    internal fun purchases() = PurchasesResult(BillingResult(BillingResponseCode.OK), testPurchases.toList())
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult = details(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult = purchases()

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    BillingClient.testPurchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.json.put("acknowledged", true) }
    return BillingResult(BillingClient.BillingResponseCode.OK)
}
