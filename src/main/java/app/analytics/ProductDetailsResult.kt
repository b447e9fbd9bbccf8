package app.analytics

/** Billing result paired with the product details list, which may be null. */
data class ProductDetailsResult(val billingResult: LoadState, val productDetailsList: List<ProductDetails>?)
