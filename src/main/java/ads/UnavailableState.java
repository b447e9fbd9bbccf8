/*
 * Stateless singleton OfferState. equals accepts any UnavailableState, so extra instances compare
 * equal to INSTANCE.
 */
package ads;

public final class UnavailableState implements OfferState {
    public static final UnavailableState INSTANCE = new UnavailableState();

    @Override
    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof UnavailableState)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, which treats all instances as one.
        return 720380903;
    }

    public final String toString() {
        return "Unavailable";
    }
}
