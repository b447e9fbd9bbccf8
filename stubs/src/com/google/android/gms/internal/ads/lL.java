// Stand-in for protobuf-lite's ExtensionRegistryLite (obfuscated lL), named by the library fragment in II.java, which no job reaches.
package com.google.android.gms.internal.ads;

public class lL {}
