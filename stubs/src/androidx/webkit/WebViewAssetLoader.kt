// Stand-in for androidx.webkit.WebViewAssetLoader (androidx.webkit is not served): maps
// https://<domain>/<prefix>/<path> requests to path handlers, as a WebViewClient's
// shouldInterceptRequest asks; AssetsPathHandler serves the app's assets.
package androidx.webkit

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.IOException

class WebViewAssetLoader private constructor(
    private val domain: String,
    private val handlers: List<Pair<String, PathHandler>>,
) {
    fun interface PathHandler {
        /** The response for [path] (relative to the handler's prefix), or null to let it through. */
        fun handle(path: String): WebResourceResponse?
    }

    /** Serves `assets/<path>` of [context]; a missing asset gives a 404 response. */
    class AssetsPathHandler(private val context: Context) : PathHandler {
        override fun handle(path: String): WebResourceResponse? {
            val clean = path.trimStart('/')
            return try {
                WebResourceResponse(guessMimeType(clean), null, context.assets.open(clean))
            } catch (e: IOException) {
                WebResourceResponse(null, null, 404, "Not Found", emptyMap(), null)
            }
        }
    }

    class Builder {
        private var domain = DEFAULT_DOMAIN
        private val handlers = ArrayList<Pair<String, PathHandler>>()

        fun setDomain(domain: String): Builder = apply { this.domain = domain }

        fun addPathHandler(path: String, handler: PathHandler): Builder = apply {
            require(path.startsWith("/") && path.endsWith("/")) { "Path should start and end with a slash" }
            handlers.add(path to handler)
        }

        fun build(): WebViewAssetLoader = WebViewAssetLoader(domain, handlers.toList())
    }

    /** The first matching handler's response for [url], or null when none matches. */
    fun shouldInterceptRequest(url: Uri): WebResourceResponse? {
        if (url.scheme != "https" || url.authority != domain) return null
        val path = url.path ?: return null
        for ((prefix, handler) in handlers) {
            if (!path.startsWith(prefix)) continue
            val response = handler.handle(path.removePrefix(prefix))
            if (response != null) return response
        }
        return null
    }

    companion object {
        const val DEFAULT_DOMAIN = "appassets.androidplatform.net"

        internal fun guessMimeType(path: String): String {
            val ext = path.substringAfterLast('.', "").lowercase()
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: when (ext) {
                "html", "htm" -> "text/html"
                "js", "mjs" -> "text/javascript"
                "css" -> "text/css"
                "json" -> "application/json"
                "wasm" -> "application/wasm"
                "svg" -> "image/svg+xml"
                "png" -> "image/png"
                "jpg", "jpeg" -> "image/jpeg"
                else -> "application/octet-stream"
            }
        }
    }
}
