// Stand-in for the JPEG extractor (obfuscated J1_2), named by the library fragment in I1.java, which no job reaches.
package com.google.android.gms.internal.ads;

public final class J1_2 implements Q0_2 {}
