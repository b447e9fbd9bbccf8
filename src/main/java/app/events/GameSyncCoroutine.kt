package app.events

import I5.c0_2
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
) {

    suspend fun invoke(
        scope: CoroutineScope,
    ): Any {
        // Kind 0 reloads the reward pools for key; any other kind posts the play record and then
        // refreshes the player.
        when (kind) {
            0 -> {
                delay(400L)
                (repository.pendingCache[key] as c0_2?)?.E()
                // A failed fetch counts as an empty list, so the current state is kept instead of
                // showing an empty sheet.
                val pools = try {
                    repository.statusFlow.api.fetchRewardPools(key)
                } catch (e: Throwable) {
                    null
                } ?: emptyList()
                if (pools.isNotEmpty()) {
                    val statusFlow = repository.statusFlow
                    val productPools = RewardPools.forProduct(productId, pools)
                    statusFlow.mutableState.value = RewardSheetTarget(key, productId, productPools)
                }
                return Unit
            }

            else -> {
                try {
                    repository.api.requestJson(
                        method = "POST",
                        path = "/api/v1/plus/play",
                        body = JSONObject().put("purchaseToken", key).put("productId", productId),
                    )
                } catch (e: Throwable) {
                }
                // This runs even when the POST fails, because that failure is swallowed.
                repository.ticketRepo.refreshPlayer()
                return Unit
            }
        }
    }
}
