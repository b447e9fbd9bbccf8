package ads

import com.android.billingclient.api.ProductDetails

/**
 * The OfferResult for a loaded offer; trialDays is null without a free phase.
 */
data class AvailableOffer(
    val productDetails: ProductDetails,
    val offerToken: String,
    val price: String,
    val trialDays: Int?,
) : OfferResult {
    override fun toString(): String =
        "Available(details=$productDetails, offerToken=$offerToken, price=$price, trialDays=$trialDays)"
}
