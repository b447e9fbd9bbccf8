// Stand-in for the extractor input interface (obfuscated R0_2): k() resets the peek position, named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public interface R0_2 {
    void k();
}
