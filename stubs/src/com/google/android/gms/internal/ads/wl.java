// Stand-in for an ads SDK singleton (obfuscated wl), as app/tabs/TabSession.kt reads wl.x.
package com.google.android.gms.internal.ads;

public final class wl {
    public static final wl x = new wl();

    private wl() {}
}
