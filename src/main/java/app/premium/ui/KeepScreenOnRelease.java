/*
 * On dispose, shows the system bars through the stored WindowInsetsController when one is held,
 * then sets the view's keep-screen-on flag to the stored value.
 */
package app.premium.ui;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.WindowInsets;

import android.view.View;

import android.view.WindowInsetsController;

public final class KeepScreenOnRelease implements DisposableEffectResult {
    public final WindowInsetsController holder;
    public final View view;
    public final boolean keepOn;

    public KeepScreenOnRelease(WindowInsetsController holder, View view, boolean keepOn) {
        this.holder = holder;
        this.view = view;
        this.keepOn = keepOn;
    }

    /** The release of SwitchLambda kind 6: shows the bars that [holder] hid. */
    public KeepScreenOnRelease(m4.b_2 holder, View view, boolean keepOn) {
        // A null holder gives a null controller, so dispose then skips the bars and only sets the
        // flag.
        this(holder == null ? null : holder.real, view, keepOn);
    }

    @Override
    public void dispose() {
        WindowInsetsController current = this.holder;
        if (current != null) {
            current.show(WindowInsets.Type.systemBars());
        }
        // Runs even when no controller is held, so the flag is always restored.
        this.view.setKeepScreenOn(this.keepOn);
    }
}
