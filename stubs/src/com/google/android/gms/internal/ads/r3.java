// Stand-in for media3's subtitle transcoding track output (obfuscated r3), as app/tabs/TabSession.kt
// wraps a text track's output with the subtitle parser factory; i is set once all tracks are known.
package com.google.android.gms.internal.ads;

public final class r3 implements l1_2 {
    public final l1_2 output;
    public final o3_2 parserFactory;
    public boolean i;

    public r3(l1_2 output, o3_2 parserFactory) {
        this.output = output;
        this.parserFactory = parserFactory;
    }
}
