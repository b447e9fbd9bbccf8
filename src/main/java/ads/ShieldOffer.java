/*
 * Immutable value holding a streak count and a loading flag, compared and hashed on both fields.
 */
package ads;

public final class ShieldOffer {
    public final boolean loading;
    public final int streak;

    /**
     * Arguments come streak first and loading second, the reverse of the field order.
     */
    public ShieldOffer(int streak, boolean loading) {
        this.streak = streak;
        this.loading = loading;
    }

    public final boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ShieldOffer)) return false;
        ShieldOffer shieldOffer = (ShieldOffer) other;
        if(this.streak != shieldOffer.streak) return false;
        return this.loading == shieldOffer.loading;
    }

    public final int hashCode() {
        // Example: streak 2 with loading true gives 2*31 + 1231 = 1293.
        return Boolean.hashCode(this.loading) + (Integer.hashCode(this.streak) * 31);
    }

    public final String toString() {
        return "ShieldOffer(streak=" + this.streak + ", loading=" + this.loading + ')';
    }
}
