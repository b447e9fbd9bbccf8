package app.billing

/** ContentSwitcher's name for the feed's coroutine scope. */
typealias PurchaseManager = kotlinx.coroutines.CoroutineScope
