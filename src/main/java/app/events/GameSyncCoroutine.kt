/*
 * Runs one of two background tasks chosen by kind. Kind 0 waits, joins any pending job stored
 * under key, loads reward pools, and publishes a RewardSheetTarget holding the pools for productId
 * when any exist. Every other kind posts key as a purchase token with productId, ignores any
 * failure, and then refreshes the player.
 */
package app.events

import app.rewards.RewardPools
import app.tournament.RewardSheetTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

class GameSyncCoroutine(
    private val repository: RewardManager,
    private val key: String,
    private val productId: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope,
    ) {
        when (kind) {
            0 -> {
                delay(400L)
                // Joining lets pending work for this key finish before pools are fetched; a
                // missing entry skips the wait.
                repository.pendingCache[key]?.join()
                val pools = try {
                    repository.statusFlow.api.rewardPools(key)
                } catch (e: Throwable) {
                    // Failure and null both become an empty list, which leaves the sheet state
                    // unchanged.
                    null
                } ?: emptyList()
                if (pools.isNotEmpty()) {
                    val statusFlow = repository.statusFlow
                    val productPools = RewardPools.forProduct(productId, pools)
                    statusFlow.mutableState.value = RewardSheetTarget(key, productId, productPools)
                }
                return
            }

            else -> {
                try {
                    repository.api.request(
                        method = "POST",
                        path = "/api/v1/plus/play",
                        body = JSONObject().put("purchaseToken", key).put("productId", productId),
                    )
                } catch (e: Throwable) {
                }
                // Runs even when the POST failed.
                repository.ticketRepo.refreshPlayer()
                return
            }
        }
    }
}
