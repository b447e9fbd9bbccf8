/*
 * A session event naming the pool that a reward claim draws from.
 */
package app.game.webview

data class RewardClaim(val pool: String) : SessionEvent
