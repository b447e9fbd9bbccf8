// Stand-in for the single-sample extractor (obfuscated f1_2), named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public final class f1_2 implements Q0_2 {
    public f1_2(int marker, String mimeType, int length) {}
}
