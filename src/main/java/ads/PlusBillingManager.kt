/*
 * Wraps one Google Play BillingClient for the monthly Plus subscription. connectBilling lazily
 * builds and connects the shared client under a mutex, and both fetchMonthlyOffer and
 * queryActiveSubscription begin by calling it, giving up with an unavailable result when it
 * returns null. fetchMonthlyOffer picks one subscription offer, derives its display price and
 * trial length, and publishes the result through offerState, which the UI reads as offer.
 * queryActiveSubscription lists owned subscriptions, acknowledges the active ones and records the
 * result in UserStore, whose flows feed isPlusActive and serverPlus. Every Play call has a
 * timeout, and exceptions take the same failure path as timeouts.
 */
package ads

import android.content.Context
import android.util.Log
import app.events.GameEventHandler
import app.tournament.ServerPlusState
import app.tournament.UserStore
import app.plus.isValidAt
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.dorrolio.app.DorroLioApp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ui.ErrorMessage

/**
 * Google Play subscription "DorroLio Plus": loads the monthly offer (price and trial length)
 * and checks for an active subscription, acknowledging it when needed.
 */
class PlusBillingManager(
    app: DorroLioApp,
    val userStore: UserStore,
    @JvmField val scope: CoroutineScope,
    val eventHandler: GameEventHandler,
) {
    /**
     * The application context is taken here, so the billing client built from it is not tied to
     * any single activity.
     */
    private val context: Context = app.applicationContext
    /**
     * Held for the whole of connectBilling, so concurrent callers queue instead of each starting a
     * connection on the shared client.
     */
    private val mutex = Mutex()

    /**
     * Built once by getBillingClient and reused afterwards; it stays null until the first
     * connectBilling call.
     */
    @JvmField var billingClient: BillingClient? = null
    var lastRetryTime = 0L

    // ── FLOW PENGHUBUNG (UI <-> Billing) ──
    // 1. offerState: Harga dari Google Play (State Master yang di-update)
    @JvmField val offerState = MutableStateFlow<OfferResult>(LoadingState)

    // 2. offer: Harga untuk ditampilkan ke UI. Bersifat Read-Only.
    val offer: StateFlow<OfferResult> = offerState.asStateFlow()

    /**
     * Buffers up to four messages; a sender suspends once four are waiting, and receiveAsFlow
     * hands each message to only one collector.
     */
    val eventChannel = Channel<ErrorMessage>(4)
    val eventFlow = eventChannel.receiveAsFlow()

    // Current plan via UserStore
    val isPlusActive = combine(userStore.plusNowFlow, MutableStateFlow(null)) { plan, _ -> plan }
        .stateIn(scope, SharingStarted.Eagerly, userStore.plusNowFlow.value)

    // Sync Active/Premium
    val serverPlus: StateFlow<ServerPlusState?> = combine(
        userStore.plusActiveFlow, userStore.plusServerFlow,
    ) { active, srv -> if (srv != null && !active && srv.isValidAt(System.currentTimeMillis())) srv else null }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            userStore.plusServerFlow.value.takeIf { srv ->
                srv != null && !userStore.plusActiveFlow.value && srv.isValidAt(System.currentTimeMillis())
            },
        )

    /**
     * All writes to offerState go through here.
     */
    private fun emitOffer(result: OfferResult) {
        offerState.value = result
    }

    /**
     * Emits Loading (unless an offer is already shown), then exactly one final state:
     * AvailableOffer when a usable offer is found, otherwise Unavailable.
     */
    suspend fun fetchMonthlyOffer() {
        // Hanya reset ke LoadingState jika belum ada penawaran yang tersedia.
        // Jika tadinya udah punya isi, biarkan UI menampilkannya sampai data baru datang.
        if (offerState.value !is AvailableOffer) {
            emitOffer(LoadingState)
        }

        // emitOffer returns Unit, so this both publishes Unavailable and leaves the function when
        // no connection can be made.
        val client = connectBilling() ?: return emitOffer(UnavailableState.INSTANCE)

        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("dorrolio_plus_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
        )
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // A timeout (null) and a thrown error both become null here, which ends in Unavailable
        // below.
        val productDetailsResult =
            try {
                withTimeoutOrNull(10_000) {
                    client.queryProductDetails(queryProductDetailsParams)
                }
            } catch (e: Throwable) {
                null
            }

        val monthly = productDetailsResult?.productDetailsList?.find {
            it.productId == "dorrolio_plus_monthly"
        }

        // Offer choice order: first an offer with a free phase (a trial), then the base plan
        // (offerId null), then whatever comes first. With a trial offer and a base plan, the trial
        // offer wins.
        val available = monthly?.subscriptionOfferDetails?.let { offers ->
            val offer = offers.find { o ->
                o.pricingPhases.pricingPhaseList.any { phase -> phase.priceAmountMicros == 0L }
            } ?: offers.find { it.offerId == null } ?: offers.firstOrNull()
            offer?.let {
                val pricingPhases = it.pricingPhases.pricingPhaseList
                // The last pricing phase is taken as the recurring paid price; an offer with no
                // phases yields null and so Unavailable.
                val paidPhase = pricingPhases.lastOrNull() ?: return@let null
                // Trial length comes from the free phase's billing period.
                val trialDays = pricingPhases
                    .find { it.priceAmountMicros == 0L }
                    ?.billingPeriod
                    ?.let { trialDays(it) }
                // For phases [free P1W, paid monthly], this gives the paid phase's formatted price
                // and trialDays 7.
                AvailableOffer(
                    productDetails = monthly,
                    offerToken = it.offerToken,
                    price = paidPhase.getFormattedPrice(),
                    trialDays = trialDays,
                )
            }
        }
        emitOffer(available ?: UnavailableState.INSTANCE)
    }

    // Converts an ISO-8601 period (e.g. "P30D") to days, counting a month as 30 and a year as 365;
    // null if it can't be parsed or isn't positive.
    private fun trialDays(period: String): Int? {
        // matchEntire requires the whole string to match; unmatched groups give empty strings,
        // which toIntOrNull turns into null and then 0. Example: "P1M2W" gives 30 + 14 = 44, while
        // "P" alone or "P0D" gives 0 and so null.
        val m = Regex("""P(?:(\d+)Y)?(?:(\d+)M)?(?:(\d+)W)?(?:(\d+)D)?""")
            .matchEntire(period) ?: return null
        val y = m.groupValues[1].toIntOrNull() ?: 0
        val mo = m.groupValues[2].toIntOrNull() ?: 0
        val w = m.groupValues[3].toIntOrNull() ?: 0
        val d = m.groupValues[4].toIntOrNull() ?: 0
        val days = y * 365 + mo * 30 + w * 7 + d
        return days.takeIf { it > 0 }
    }

    /**
     * Not locked itself; through connectBilling it runs under the mutex. The purchase-update
     * listener is attached only once, when the client is first built.
     */
    internal fun getBillingClient(): BillingClient {
        billingClient?.let { return it }
        val built = BillingClient.newBuilder(context)
            .setListener(CompositeTask(0, this)::onPurchasesUpdated)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build()
        billingClient = built
        return built
    }

    /**
     * Returns the client right away when it is ready; otherwise starts one connection attempt and
     * waits up to 8 seconds. Because the mutex is held during the wait, a second caller can wait
     * for the first caller's attempt too.
     */
    suspend fun connectBilling(): BillingClient? = mutex.withLock {
        val client = getBillingClient()
        if (client.isReady) {
            client
        } else {
            val connected = CompletableDeferred<Boolean>()
            try {
                val listener = object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // complete only takes the first value, so a later disconnect callback
                        // cannot change an outcome that is already set.
                        connected.complete(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }

                    override fun onBillingServiceDisconnected() {
                        connected.complete(false)
                    }
                }
                client.startConnection(listener)
            } catch (e: Throwable) {
                // A throwing startConnection is treated as a failed setup, not passed on to the
                // caller.
                connected.complete(false)
            }
            // A timeout gives null, which is not true, so the caller gets null as it does for a
            // failed setup.
            if (withTimeoutOrNull(8_000) { connected.await() } == true) client else null
        }
    }

    /**
     * Returns Unavailable when no connection or no OK answer is received, Active when at least one
     * qualifying purchase exists, and NotFound otherwise.
     */
    suspend fun queryActiveSubscription(): SubscriptionState {
        val client = connectBilling() ?: return SubscriptionState.Unavailable
        val result =
            try {
                withTimeoutOrNull(10_000) {
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
                }
            } catch (e: Throwable) {
                null
            }
        // On Unavailable the stored Plus flag is left untouched; only a successful query updates
        // it.
        if (result == null || result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return SubscriptionState.Unavailable
        }
        // A purchase counts only if it contains the monthly product, is not pending and is not
        // suspended.
        val active = result.purchasesList.filter { purchase ->
            purchase.products.contains("dorrolio_plus_monthly") &&
                    purchase.purchaseState != Purchase.PurchaseState.PENDING &&
                    !purchase.isSuspended
        }
        // ACK: ensure every active subscription is acknowledged.
        active.forEach { acknowledgePurchase(client, it) }
        // Written after the acknowledgements; an acknowledgement that fails does not change the
        // value stored here.
        userStore.setPlusActive(active.isNotEmpty())
        return if (active.isNotEmpty()) SubscriptionState.Active else SubscriptionState.NotFound
    }

    // Retries the acknowledgement up to three times so a transient failure doesn't leave a
    // paid subscription un-acknowledged.
    suspend fun acknowledgePurchase(client: BillingClient, purchase: Purchase) {
        // Already-acknowledged and pending purchases are skipped; only non-pending, unacknowledged
        // purchases reach the Play call.
        if (purchase.isAcknowledged ||
            purchase.purchaseState == Purchase.PurchaseState.PENDING
        ) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Up to three attempts run back to back, each limited to 10 seconds; the first OK response
        // ends the method.
        repeat(3) { // bounded retry; restore path re-invokes ack on next pass regardless
            val acknowledged =
                try {
                    withTimeoutOrNull(10_000) {
                        client.acknowledgePurchase(params)
                    }
                } catch (e: Throwable) {
                    null
                }
            if (acknowledged?.responseCode == BillingClient.BillingResponseCode.OK) return
        }
        // After three failures the method only logs and returns normally; callers get no error
        // signal.
        Log.w("PlusBilling", "Acknowledge failed; will retry on next restore")
    }
}
