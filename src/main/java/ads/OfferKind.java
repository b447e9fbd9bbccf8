/*
 * Two offer placements, Profile and Rewarded, passed to MediationSession.updateStatus.
 */
package ads;

public enum OfferKind {
    Profile,
    Rewarded
}
