/*
 * A suspend function object whose id picks one background job. Ids 0 and 1 collect the owner's
 * connectivity and user flows and stay suspended while those collections run. Id 3 runs a
 * throttled refresh of several repositories, and every other id triggers a single refresh call.
 */
package app.events

import app.arena.TaskDispatcher
import ads.PlusPurchaseCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundJob(
    private val owner: RewardManager,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val trigger = owner.connectivityState.isOnline
                val action = RefreshTask(owner, 0)
                // collect suspends here, so this job occupies its coroutine until the flow
                // completes or the scope is cancelled.
                trigger.collect(action)
            }
            1 -> {
                val self = Ref.ObjectRef<Any?>()
                val trigger = owner.ticketRepo.userFlow
                val action = TaskDispatcher(8, self, owner)
                trigger.collect(action)
            }
            2 -> {
                owner.events.ensureInitialized()
                owner.requestQueue.flush()
            }
            3 -> {
                owner.events.ensureInitialized()
                owner.ticketRepo.refreshPlayer()
                owner.tokenStore.refresh(false)
                owner.tournaments.refresh(false)
                val store = owner.catalog
                // The catalog refreshes only when its last refresh is over a minute old. For
                // example, with lastRefreshed 30 s ago it is skipped.
                if (System.currentTimeMillis() - store.lastRefreshed > 60_000) store.refresh()
                val billing = owner.billing
                val now = System.currentTimeMillis()
                // Billing retries are limited to one per 10 minutes. lastRetryTime is stamped
                // before the launch, so a second call inside that window skips even while the
                // first retry is still running.
                if (now - billing.lastRetryTime >= 600_000L) {
                    billing.lastRetryTime = now
                    billing.scope.launch(block = PlusPurchaseCoroutine(billing, 2))
                }
            }
            4 -> owner.tournaments.refresh(false)
            5 -> owner.shareRepo.loadMore()
            6 -> owner.premiumRepository.refreshPremium(false)
            7 -> owner.premiumRepository.refreshPremium(true)
            else -> owner.tournaments.refresh(false)
        }
    }
}
