// Stand-in for the default extractor input (obfuscated L0_2): q is the peek position, named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public class L0_2 implements R0_2 {
    public int q;

    @Override
    public void k() {
        q = 0;
    }
}
