package app.arena

import kotlin.jvm.internal.Ref
import app.tournament.PlayerSummary
import app.events.RewardManager
import kotlinx.coroutines.flow.FlowCollector

/**
 * One collector whose behaviour is picked by kind; first and second hold per-kind state and
 * targets, cast differently in each branch.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FlowCollector<Any?> {

    /**
     * Kind 8 follows the signed-in player: the recent games load on sign-in and clear on sign-out, and
     * the game views drop the tickets prefetched for the player before.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            8 -> {
                val summary = value as PlayerSummary?
                val wasPresent = first as Ref.ObjectRef<Any?>
                val manager = second as RewardManager
                val sync = manager.tokenStore
                // A null summary counts as absent. Work is done only when presence differs from
                // the stored value.
                val present = summary != null
                val unchanged = present == wasPresent.element
                if (!unchanged) {
                    wasPresent.element = present
                    manager.viewManager.views.values.forEach { it.dropPendingTicket() }
                    if (present) {
                        sync.refresh(true)
                    } else {
                        // Cancels the running jobs and resets the stored state.
                        val store = manager.progressTracker
                        val jobs = store.pendingWrites
                        val values = jobs.values
                        // Each job is cancelled before the map is cleared, so none is dropped from
                        // the map while still running.
                        for (job in values) {
                            job.cancel(null)
                        }
                        jobs.clear()
                        store.saves.clear()
                        sync.refresh(false)
                    }
                }
            }
        }
    }
}
