// Stand-in for the Google Mobile Ads SDK's mediation rewarded-ad session (obfuscated qp), which no
// job reaches: it takes the load outcome.
package com.google.android.gms.internal.ads;

public class qp {
    public void Y3(Object error) {}

    public void X3(Df ad, String placement) {}

    public static Object b4(t3.k_2 error) {
        return error;
    }
}
