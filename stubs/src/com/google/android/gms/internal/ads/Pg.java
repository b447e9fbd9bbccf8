// Stand-in for media3's audio manager holder (obfuscated Pg), as app/tabs/TabSession.kt calls it:
// f(context) is the system AudioManager.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.media.AudioManager;

public final class Pg {
    private Pg() {}

    public static AudioManager f(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
