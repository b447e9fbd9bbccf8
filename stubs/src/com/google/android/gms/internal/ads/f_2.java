// Stand-in for media3's track selection context (obfuscated f_2), as app/tabs/TabSession.kt builds it
// from the selector context and parameters.
package com.google.android.gms.internal.ads;

public final class f_2 {
    public final q_2 context;
    public final k_2 parameters;

    public f_2(q_2 context, k_2 parameters) {
        this.context = context;
        this.parameters = parameters;
    }
}
