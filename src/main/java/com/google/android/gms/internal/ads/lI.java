/*
 * Extends pL with a single constructor that hands its sL straight to pL.
 */
package com.google.android.gms.internal.ads;

public final class lI extends pL {
    public lI(sL sl) {
        super(sl);
    }
}
