package app.game.webview

import android.webkit.JavascriptInterface

/** JS -> host. Call arrive off the UI thread; marshal before touching views. */
class JsBridge(val handler: (String) -> Unit) {
    /**
     * Without this annotation, page JavaScript cannot see the method.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        handler(message)
    }
}
