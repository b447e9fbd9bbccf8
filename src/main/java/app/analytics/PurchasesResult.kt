package app.analytics

/** Billing result paired with the list of purchases. */
data class PurchasesResult(val billingResult: LoadState, val purchasesList: List<PurchaseRecord>)
