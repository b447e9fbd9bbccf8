// Stand-in for Custom Tabs' CustomTabsIntent (R8 merged it into obfuscated cn as kind 22), as
// app/tabs/TabSession.kt builds it: the view intent and its start animation bundle.
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.os.Bundle;

public final class cn {
    public final int kind;
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public cn(int kind, Intent intent, Bundle startAnimationBundle) {
        this.kind = kind;
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
