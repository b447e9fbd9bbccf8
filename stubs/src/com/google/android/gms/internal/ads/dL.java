// Stand-in for protobuf-lite's ByteString (obfuscated dL), named by the library fragment in II.java, which no job reaches.
package com.google.android.gms.internal.ads;

public class dL {}
