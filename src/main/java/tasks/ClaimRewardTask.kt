/*
 * Performs one claim request and folds its outcome into compose state, always releasing the
 * claiming id when done.
 */
package tasks

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.tournament.RewardClaim
import components.Components
import data.Repository
import kotlinx.coroutines.CoroutineScope
import model.RewardOffer

/**
 * Claims [offer] (POST /api/v1/rewards/{poolId}/claim): the answer goes into [progress] under the
 * offer's id and the pool it names replaces the offer in [rewards]; a claim that got no answer is
 * kept as failed. Once done, [claimingId] is cleared so another claim can start; [reloadKey] is
 * bumped when the answer named no pool, so the list reloads the offer's standing.
 */
class ClaimRewardTask(
    private val repository: Repository,
    private val offer: RewardOffer,
    private val rewards: MutableState<*>,
    private val progress: MutableState<*>,
    private val reloadKey: MutableIntState,
    private val claimingId: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // runCatching turns any thrown error into null, which becomes a FAILED claim with no
            // pool.
            val claim = runCatching { repository.api.claimReward(offer.id) }.getOrNull()
                ?: RewardClaim(Components.FAILED, null, null, null)
            val answers = progress as MutableState<Map<String, RewardClaim>>
            // Adding a pair builds a new map, replacing any older answer for the same offer, so
            // the state gets a new value.
            answers.value = answers.value + (offer.id to claim)
            val pool = claim.pool
            if (pool != null) {
                val list = rewards as MutableState<List<RewardOffer>?>
                // Only the entry whose id matches the pool's is swapped; a null list stays null,
                // and no match leaves the contents as they were.
                list.value = list.value?.map { if (it.id == pool.id) pool else it }
            } else if (claim.status != Components.FAILED) {
                reloadKey.intValue = reloadKey.intValue + 1
            }
        } finally {
            // In finally, so the id is cleared even when the body throws or is cancelled.
            claimingId.value = null
        }
    }
}
