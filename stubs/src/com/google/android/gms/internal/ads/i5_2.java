// Stand-in for an ads SDK environment (obfuscated i5_2), a type that app/tabs/TabSession.kt names; it calls no member of it.
package com.google.android.gms.internal.ads;

public interface i5_2 {}
