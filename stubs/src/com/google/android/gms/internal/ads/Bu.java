// Stand-in for the Google Mobile Ads SDK's mediation adapter listener (obfuscated Bu), which no job
// reaches: m is the remote ad listener.
package com.google.android.gms.internal.ads;

public class Bu implements G3.j {
    public Object m;
}
