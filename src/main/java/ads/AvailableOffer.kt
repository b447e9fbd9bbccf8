/*
 * Carries one purchasable offer: Play product details, the offer token needed to buy it, formatted
 * price, optional trial days.
 */
package ads

import com.android.billingclient.api.ProductDetails

data class AvailableOffer(
    @JvmField val productDetails: ProductDetails,
    @JvmField val offerToken: String,
    val price: String,
    val trialDays: Int?,
) : OfferResult {
    override fun toString(): String =
        "Available(details=$productDetails, offerToken=$offerToken, price=$price, trialDays=$trialDays)"
}
