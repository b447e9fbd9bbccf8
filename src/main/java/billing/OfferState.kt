/*
 * Maps the Plus sheet's offer-state names onto the ads types; Unavailable is the shared
 * UnavailableState instance.
 */
package billing

/** The Plus offer states under the names the Plus sheet gives them (ads.OfferState and its cases). */
typealias OfferState = ads.OfferState

typealias Available = ads.AvailableOffer

typealias Checking = ads.LoadingState

@JvmField val Unavailable: ads.OfferState = ads.UnavailableState.INSTANCE
