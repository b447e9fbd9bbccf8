// Stand-in for Google Play Billing's value and parameter classes (com.android.billingclient:billing):
// the members the app calls. ProductDetailsResult and PurchasesResult are the app.analytics classes.
package com.android.billingclient.api

import org.json.JSONObject

typealias ProductDetailsResult = app.analytics.ProductDetailsResult
typealias PurchasesResult = app.analytics.PurchasesResult

/** A response code and message; code and message are the names the decompiled callers read. */
class BillingResult(val responseCode: Int, val debugMessage: String = "") {
    val code get() = responseCode
    val message get() = debugMessage
}

class PendingPurchasesParams {
    class Builder { fun enableOneTimeProducts() = this; fun build() = PendingPurchasesParams() }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams(val products: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""; private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }
    class Builder {
        private var list = listOf<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryPurchasesParams {
    /**
     * The product type is dropped, so a query returns every test purchase. The library returns
     * only purchases of the given type.
     */
    class Builder { fun setProductType(type: String) = this; fun build() = QueryPurchasesParams() }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

/** The subscription as the store offers it: one offer, a 7-day free trial then a monthly price. */
class ProductDetails(val productId: String) {
    class PricingPhase(val priceAmountMicros: Long, private val price: String, val billingPeriod: String) {
        fun getFormattedPrice() = price
    }
    class PricingPhases(val pricingPhaseList: List<PricingPhase>)
    class SubscriptionOfferDetails(val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)

    /**
     * Every product id gets this same fixed offer, whatever it is. In the library, the details and
     * offers come from the store's answer.
     */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = listOf(
        SubscriptionOfferDetails(
            "free-trial", "$productId:free-trial",
            PricingPhases(listOf(PricingPhase(0L, "Free", "P7D"), PricingPhase(4_990_000L, "$4.99", "P1M"))),
        ),
    )

    /** The product's JSON (PurchaseAction reads its packageName: none here). */
    @JvmField val json = org.json.JSONObject().put("productId", productId)

    /** A subscription has no one-time offer. */
    class OneTimeOffer(@JvmField val offerToken: String?)
    fun getOneTimeOffer(): OneTimeOffer? = null
}

/** The product details and offer chosen for a purchase flow. */
class BillingFlowParams(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams(val productDetails: ProductDetails, val offerToken: String) {
        /** From the builder PurchaseAction fills (com.google.android.gms.internal.ads.rm). */
        constructor(builder: com.google.android.gms.internal.ads.rm) : this(builder.m!!, builder.n!!)
    }
    /** Built field by field, as PurchaseAction does: config holds the product details params. */
    constructor() : this(emptyList())
    @JvmField var closed = false
    @JvmField var target: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var config: Any? = null
}

/**
 * A purchase from its JSON, as the store hands it over (tests build one for testPurchases):
 * {"productIds":["dorrolio_plus_monthly"],"purchaseToken":"t","purchaseState":0}; state 4 is pending.
 */
class Purchase(originalJson: String, val signature: String) {
    val json = JSONObject(originalJson)
    /**
     * UNSPECIFIED_STATE (0), which the library also defines, is missing here.
     */
    object PurchaseState { const val PURCHASED = 1; const val PENDING = 2 }

    fun productIds(): List<String> = json.optJSONArray("productIds")?.let { a -> List(a.length()) { a.getString(it) } }
        ?: listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })
    val products get() = productIds()
    val purchaseState get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED
    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))
    val isAcknowledged get() = json.optBoolean("acknowledged", false)
    val isSuspended get() = json.optBoolean("isSuspended", false)
}
