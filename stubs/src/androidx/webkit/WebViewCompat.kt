// Stand-in for androidx.webkit.WebViewCompat, WebMessageCompat, JavaScriptReplyProxy and
// ScriptHandler (androidx.webkit is not served). Robolectric's WebView runs no JavaScript, so the
// stand-in keeps what the app registers on each WebView: its web message listeners (a page
// message is delivered to one with postWebMessage, as the page's `window.<name>.postMessage`
// would) and its document-start scripts.
package androidx.webkit

import android.net.Uri
import android.webkit.WebView
import java.util.WeakHashMap

/** A message from a page. */
class WebMessageCompat(val data: String?)

/** The page side of a web message listener. */
abstract class JavaScriptReplyProxy

/** Removes a document-start script. */
fun interface ScriptHandler {
    fun remove()
}

object WebViewCompat {
    fun interface WebMessageListener {
        fun onPostMessage(
            view: WebView,
            message: WebMessageCompat,
            sourceOrigin: Uri,
            isMainFrame: Boolean,
            replyProxy: JavaScriptReplyProxy,
        )
    }

    private class Registered(val allowedOriginRules: Set<String>, val listener: WebMessageListener)

    private val listeners = WeakHashMap<WebView, MutableMap<String, Registered>>()
    private val scripts = WeakHashMap<WebView, MutableList<String>>()

    @JvmStatic
    fun addWebMessageListener(
        webView: WebView,
        jsObjectName: String,
        allowedOriginRules: Set<String>,
        listener: WebMessageListener,
    ) {
        synchronized(listeners) {
            val byName = listeners.getOrPut(webView) { LinkedHashMap() }
            require(jsObjectName !in byName) { "$jsObjectName is already registered" }
            byName[jsObjectName] = Registered(allowedOriginRules, listener)
        }
    }

    @JvmStatic
    fun addDocumentStartJavaScript(webView: WebView, script: String, allowedOriginRules: Set<String>): ScriptHandler {
        synchronized(scripts) { scripts.getOrPut(webView) { ArrayList() }.add(script) }
        return ScriptHandler { synchronized(scripts) { scripts[webView]?.remove(script) } }
    }

    /**
     * Delivers [data] to the listener registered on [webView] under [jsObjectName], as a page at
     * [sourceOrigin] would through `window.<jsObjectName>.postMessage(data)`. Call on the main
     * thread (listeners run there). Returns false when no listener takes it.
     */
    @JvmStatic
    @JvmOverloads
    fun postWebMessage(
        webView: WebView,
        jsObjectName: String,
        data: String?,
        sourceOrigin: Uri = Uri.parse(webView.url ?: "about:blank"),
    ): Boolean {
        val registered = synchronized(listeners) { listeners[webView]?.get(jsObjectName) } ?: return false
        val origin = "${sourceOrigin.scheme}://${sourceOrigin.authority}"
        val allowed = registered.allowedOriginRules.any { rule ->
            rule == "*" || rule == origin ||
                (rule.contains("://*.") && sourceOrigin.host?.endsWith(rule.substringAfter("://*")) == true)
        }
        if (!allowed) return false
        // Every message is reported as coming from the main frame, and the reply proxy sends
        // nothing back.
        registered.listener.onPostMessage(webView, WebMessageCompat(data), sourceOrigin, true, object : JavaScriptReplyProxy() {})
        return true
    }
}
