/*
 * Declares the marker interface for offer states, its loading singleton, and aliases for the same
 * types.
 */
package ads

/**
 * The Plus offer as the billing manager publishes it: LoadingState, AvailableOffer or
 * UnavailableState. PlusBillingManager and AvailableOffer call it OfferResult.
 */
interface OfferState

typealias OfferResult = OfferState

/** The offer is being loaded from Google Play. */
object LoadingState : OfferState {
    /**
     * Returns Loading rather than the default object name.
     */
    override fun toString() = "Loading"
}

/** What queryActiveSubscription finds: LookupStatus under the name PlusBillingManager gives it. */
typealias SubscriptionState = LookupStatus
