// Stand-in for media3's spatializer state listener (obfuscated K_2), as app/tabs/TabSession.kt registers it:
// a change of the spatializer's enabled or available state runs the given runnable.
package com.google.android.gms.internal.ads;

import android.media.Spatializer;

public final class K_2 implements Spatializer.OnSpatializerStateChangedListener {
    private final Runnable runnable;

    public K_2(Object owner, Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        runnable.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        runnable.run();
    }
}
