// Stand-in for Guava's argument check (obfuscated jB), as app/tabs/TabSession.kt calls it:
// x(name, value) refuses a negative value.
package com.google.android.gms.internal.ads;

public final class jB {
    private jB() {}

    public static int x(String name, int value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
