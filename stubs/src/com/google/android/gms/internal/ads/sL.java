// Stand-in for protobuf-lite's GeneratedMessageLite (obfuscated sL): t registers the default instance, m parses, p makes a builder, v is the dynamic method, named by the library fragment in II.java, which no job reaches.
package com.google.android.gms.internal.ads;

public abstract class sL {
    /**
     * Unlike protobuf-lite's registerDefaultInstance, nothing is recorded here, so the default
     * instance is not kept for any later lookup.
     */
    public static void t(Class<?> type, sL defaultInstance) {}

    public static sL m(sL defaultInstance, dL input, lL registry) {
        throw new UnsupportedOperationException("protobuf parsing is not served");
    }

    public final Object p() {
        return v(4, null);
    }

    public abstract Object v(int method, sL instance);
}
