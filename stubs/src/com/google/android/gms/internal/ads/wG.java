// Stand-in for the extractor sniffing helper (obfuscated wG): l(input, strict) detects the format, named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public final class wG {
    public static boolean l(R0_2 input, boolean strict) {
        return false;
    }
}
