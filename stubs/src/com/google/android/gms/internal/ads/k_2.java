// Stand-in for media3's track selector parameters (obfuscated k_2), a type that app/tabs/TabSession.kt names; it calls no member of it.
package com.google.android.gms.internal.ads;

public interface k_2 {}
