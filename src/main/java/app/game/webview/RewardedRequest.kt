/*
 * A session event that requests a rewarded placement, named by a string.
 */
package app.game.webview

data class RewardedRequest(
    val placement: String,
) : SessionEvent
