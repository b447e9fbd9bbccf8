/*
 * Aliases only, so LoadState and BillingOutcome are both BillingResult and values pass between the
 * names freely.
 */
package app.analytics

/** Google Play Billing's types under the names the billing code gives them. */
typealias LoadState = com.android.billingclient.api.BillingResult
typealias BillingOutcome = com.android.billingclient.api.BillingResult
typealias BillingListener = com.android.billingclient.api.BillingClientStateListener
typealias PurchaseRecord = com.android.billingclient.api.Purchase
typealias ProductDetails = com.android.billingclient.api.ProductDetails
