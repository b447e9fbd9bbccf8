// Stand-in for media3's subtitle parser factory (obfuscated o3_2), a type that app/tabs/TabSession.kt names; it calls no member of it.
package com.google.android.gms.internal.ads;

public interface o3_2 {}
