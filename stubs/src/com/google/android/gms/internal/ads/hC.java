// Stand-in for Guava's builder growth rule (obfuscated hC), as app/tabs/TabSession.kt calls it:
// d(capacity, needed) is a capacity of at least needed, growing by half again.
package com.google.android.gms.internal.ads;

public final class hC {
    private hC() {}

    public static int d(int capacity, int needed) {
        if (needed < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        long grown = capacity + (capacity >> 1) + 1L;
        // Guava rounds a larger needed up to a power of two, but here needed is returned as it is:
        // capacity 4 and needed 20 give 7 from growth, then 20 here, where Guava gives 32.
        return (int) Math.min(Integer.MAX_VALUE, Math.max(grown, needed));
    }
}
