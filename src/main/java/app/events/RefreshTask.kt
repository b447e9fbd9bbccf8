/*
 * A flow collector. Id 0 refreshes tournaments and the catalog when connectivity reports true.
 * Other ids load more shares when a pair's first element is true.
 */
package app.events

import kotlinx.coroutines.flow.FlowCollector

class RefreshTask(
    private val owner: RewardManager,
    private val id: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(p1: Any?) {
        when (id) {
            0 -> refresh(p1 as Boolean)
            else -> if ((p1 as Pair<*, *>).first as Boolean) owner.shareRepo.loadMore()
        }
    }

    suspend fun refresh(connected: Boolean) {
        // Offline emissions do nothing.
        if (!connected) return
        owner.events.ensureInitialized()
        owner.tournaments.refresh(false)
        owner.catalog.refresh()
    }
}
