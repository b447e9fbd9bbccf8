// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (obfuscated pL), named by the library fragment in II.java and lI.java, which no job reaches.
package com.google.android.gms.internal.ads;

public class pL {
    public final sL a;

    public pL(sL defaultInstance) {
        a = defaultInstance;
    }
}
