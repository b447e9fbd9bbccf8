/*
 * Runs as a coroutine body for RewardedAdController in one of two modes picked by variant. Variant
 * 0 watches the Plus flag and clears the status flow whenever Plus turns on. Other variants warm
 * up a rewarded ad and then check the conditions for an offer. If an ad is ready, nothing is
 * pending, Plus is off, a game view is showing and no offer was made today, the code records
 * today's date. It then publishes a ShieldOffer that withdraws itself after 10 seconds unless it
 * is loading.
 */
package ads

import com.google.android.gms.internal.ads.Df
import java.time.LocalDate
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class RewardPromptCoroutine(
    private val holder: RewardedAdController,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Turning Plus on withdraws a shown streak-shield offer.
            0 -> holder.repository.isPlusActive.collect { if (it) holder.statusFlow.value = null }
            else -> {
                holder.rewardAds.load()
                // The pause gives the load started just above a chance to finish before the cache
                // is checked.
                delay(1_500L)

                val manager = holder.rewardAds
                val ad = manager.readyAd() ?: run {
                    manager.load()
                    val pending = manager.pendingLoad as CompletableDeferred<Df?>?
                    if (pending == null) {
                        manager.readyAd()
                    } else {
                        // Waits at most 5 seconds for the in-flight load; a timeout yields null,
                        // and the prompt is dropped.
                        withTimeoutOrNull(5_000L) { pending.await() }
                    }
                }
                if (ad == null) return

                val userStore = holder.userStore
                if (holder.pending != null || holder.repository.isPlusActive.value) return

                val sessions = holder.viewManager
                val currentId = sessions.currentGameId
                if ((if (currentId != null) sessions.views[currentId] else null) == null) return

                val today = LocalDate.now().toString()
                val draftPrefs = userStore.prefs
                // Comparing the stored ISO date string with today's limits the offer to one per
                // calendar day in the device's time zone.
                if (draftPrefs.getString("shield_offer_day", null) == today) return

                val editor = draftPrefs.edit()
                editor.putString("shield_offer_day", today)
                editor.apply()
                // A streak of 0 is shown as 1.
                holder.statusFlow.value = ShieldOffer(
                    userStore.streak.value.coerceAtLeast(1), false
                )
                delay(10_000L)
                val offer = holder.statusFlow.value as ShieldOffer?
                if (offer != null && !offer.loading) {
                    holder.statusFlow.value = null
                }
            }
        }
    }
}
