/*
 * Holds a claim's status, optional code, claim time and pool.
 */
package app.tournament

data class RewardClaim(val status: String, val code: String?, val claimedAt: Long?, val pool: RewardPool?)
