// Stand-in for the ads SDK holder of a shared flag (obfuscated bG), as app/tabs/TabSession.kt reads it:
// b.m is an AtomicBoolean, clear until set.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicBoolean;

public final class bG {
    public static final bG b = new bG();
    public final Object m = new AtomicBoolean();

    private bG() {}
}
