/*
 * Aliases only: every name is the same type as its target, so values pass between the ad code and
 * case 17 without conversion.
 */
package app.ads

import ads.MediationSession
import ads.PendingAd
import ads.RequestState
import ads.RewardedPrompt

// The rewarded ad's session under the names that CoroutineBody case 17 gives it: the controller is the
// mediation session, the request its pending ad, the session its prompt and the phase the prompt's state.
typealias RewardedAdController = MediationSession
typealias AdRequest = PendingAd
typealias AdSession = RewardedPrompt
typealias AdPhase = RequestState
