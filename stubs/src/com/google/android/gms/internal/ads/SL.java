// Stand-in for protobuf-lite's RawMessageInfo (obfuscated SL), named by the library fragment in II.java, which no job reaches.
package com.google.android.gms.internal.ads;

public final class SL {
    public SL(sL defaultInstance, String info, Object[] objects) {}
}
