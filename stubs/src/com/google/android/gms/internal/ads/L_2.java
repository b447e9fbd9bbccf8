// Stand-in for the handler executor (obfuscated L_2), as app/tabs/TabSession.kt builds it: each task is
// posted to the handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class L_2 implements Executor {
    private final Handler handler;

    public L_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
