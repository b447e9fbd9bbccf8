/*
 * Holds a single String, zza, on top of sL, with one shared default instance created and
 * registered through sL.t when the class loads. A parses through sL.m starting from that default,
 * B returns the HI obtained from the default's p, and C returns the default itself. v answers
 * requests keyed by W.c_2.b of its int argument.
 */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class II extends sL {
    private static final II zzb;
    private String zza;

    public II() {
        // zza is never null: it starts as a literal and D rejects null.
        this.zza = "";
    }

    static {
        II msg = new II();
        zzb = msg;
        Class cls = II.class;
        sL.t(cls, msg);
    }

    public static II A(dL cfg, lL ctx) {
        II p = zzb;
        II parsedFrom = (II) sL.m(p, cfg, ctx);
        return parsedFrom;
    }

    public static HI B() {
        II p = zzb;
        HI b = (HI) p.p();
        return b;
    }

    public static II C() {
        return zzb;
    }

    public final void D(String str) {
        // Throws NullPointerException for null, leaving zza unchanged.
        Objects.requireNonNull(str);
        this.zza = str;
    }

    @Override
    public final Object v(int i, sL instance) {
        int v = W.c_2.b(i);
        // Keys 0, 1 and any unlisted value give null; 2 gives an SL over the default instance, 3 a
        // fresh II and 4 a new HI built on the default.
        switch (v) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                Object[] args = {""};
                II d = zzb;
                SL sl = new SL(d, "", args);
                return sl;
            case 3:
                II m = new II();
                return m;
            case 4:
                HI h = new HI(zzb);
                return h;
            default:
                return null;
        }
    }

    public final String z() {
        return this.zza;
    }
}
