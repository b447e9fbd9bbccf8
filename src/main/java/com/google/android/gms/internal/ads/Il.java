/*
 * Declares one method, o, which takes a single Object and returns nothing.
 */
package com.google.android.gms.internal.ads;

public interface Il {
    void o(Object obj);
}
