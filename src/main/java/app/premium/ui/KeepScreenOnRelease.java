package app.premium.ui;

import X.DisposableEffectResult;

import app.analytics.Analytics;

import android.view.View;

import holder.AnalyticsHolder;

public final class KeepScreenOnRelease implements DisposableEffectResult {
    public final AnalyticsHolder holder;
    public final View view;
    public final boolean keepOn;

    public KeepScreenOnRelease(AnalyticsHolder holder, View view, boolean keepOn) {
        this.holder = holder;
        this.view = view;
        this.keepOn = keepOn;
    }

    @Override
    public void dispose() {
        AnalyticsHolder current = this.holder;
        if (current != null) {
            ((Analytics) current.analytics).release();
        }
        boolean v = this.keepOn;
        this.view.setKeepScreenOn(v);
    }
}
