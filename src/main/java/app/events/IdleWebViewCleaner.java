package app.events;

import android.os.MessageQueue;
import android.webkit.WebView;

import com.dorrolio.app.DorroLioApp;

public final class IdleWebViewCleaner implements MessageQueue.IdleHandler {
    public final DorroLioApp app;

    public IdleWebViewCleaner(DorroLioApp app) {
        this.app = app;
    }

    @Override
    public final boolean queueIdle() {
        // Create and discard a WebView while the main thread is idle; runs once.
        try {
            new WebView(this.app).destroy();
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        // Returning false removes this handler from the queue after its first call.
        return false;
    }
}
