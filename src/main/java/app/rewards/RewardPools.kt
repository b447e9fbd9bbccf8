/*
 * Picks the reward pools a claim names. The trimmed, lowercased product id is compared with each
 * pool's lowercased id, kind and sponsor, so " Gold " matches kind "GOLD". A blank id, or one that
 * matches nothing, returns every pool.
 */
package app.rewards

import app.tournament.RewardPool

object RewardPools {
    /** The pools a page's claim names (by id, kind or sponsor); all of them when none match. */
    fun forProduct(productId: String, pools: List<RewardPool>): List<RewardPool> {
        val name = productId.trim().lowercase()
        if (name.isEmpty()) return pools
        return pools.filter { it.id.lowercase() == name || it.kind.lowercase() == name || it.sponsor.lowercase() == name }
            .ifEmpty { pools }
    }
}
