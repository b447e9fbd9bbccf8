// Stand-in for an ads SDK component (obfuscated W4_2), a type that app/tabs/TabSession.kt names; it calls no member of it.
package com.google.android.gms.internal.ads;

public interface W4_2 {}
