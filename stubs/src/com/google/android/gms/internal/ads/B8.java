// Stand-in for media3's TrackGroup (obfuscated B8), as app/tabs/TabSession.kt reads it: a is its track count.
package com.google.android.gms.internal.ads;

public class B8 {
    public int a;
}
