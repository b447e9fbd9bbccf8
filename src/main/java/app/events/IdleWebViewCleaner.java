package app.events;

import android.os.MessageQueue;
import android.webkit.WebView;

import com.dorrolio.app.DorroLioApp;

public final class IdleWebViewCleaner implements MessageQueue.IdleHandler {
    public final DorroLioApp this$0;

    public IdleWebViewCleaner(DorroLioApp dorroLioApp) {
        this.this$0 = dorroLioApp;
    }

    @Override
    public final boolean queueIdle() {
        DorroLioApp dorroLioApp = this.this$0;
        // Create and discard a WebView while the main thread is idle; runs once.
        try {
            new WebView(dorroLioApp).destroy();
        } catch (Throwable th) {
            h4.a_2.p(th);
        }
        // Returning false removes this handler from the queue after its first call.
        return false;
    }
}
