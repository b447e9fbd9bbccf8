// Stand-in for the extractor output interface (obfuscated S0_2), named by the library fragment in I1.java, which no job reaches.
// app/tabs/TabSession.kt implements it: track c(id, type), endTracks V(), seekMap W(map).
package com.google.android.gms.internal.ads;

public interface S0_2 {
    l1_2 c(int id, int type);

    void V();

    void W(d1_2 seekMap);
}
