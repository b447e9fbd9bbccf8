// Stand-in for the media extractor interface (obfuscated Q0_2): sniff e, init f, seek g, read h, release c, named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public interface Q0_2 {
    default void c() {}

    default boolean e(R0_2 input) throws IOException {
        return false;
    }

    default void f(S0_2 output) {}

    default void g(long position, long timeUs) {}

    default int h(R0_2 input, E.a_2 seekPosition) throws IOException {
        return -1;
    }
}
