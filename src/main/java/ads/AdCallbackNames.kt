/*
 * Aliases only: each name is the same type as its target, so the names can be used
 * interchangeably.
 */
package ads

/** RewardAdManager.show's names for the shared callback classes: the dismiss callback and the reward listener. */
typealias DismissCallback = CallbackRunnable
typealias RewardEarnedListener = CompositeTask

/** RewardPromptCoroutine's name for the rewarded-ad session. */
typealias RewardedAdController = MediationSession
