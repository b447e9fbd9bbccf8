// Stand-in for the protobuf-lite message builder of II (obfuscated HI), named by the library fragment in II.java, which no job reaches.
package com.google.android.gms.internal.ads;

public final class HI extends pL {
    public HI(sL defaultInstance) {
        super(defaultInstance);
    }
}
