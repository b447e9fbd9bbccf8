// Stand-in for the extractor output interface (obfuscated S0_2), named by the decompiled library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public interface S0_2 {}
