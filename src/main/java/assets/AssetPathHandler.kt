/*
 * Proxies a WebView asset-loader path to a remote base URL and copies status, reason, headers,
 * MIME type, charset and body into a WebResourceResponse. Connection and read time-outs, redirects
 * and I/O failures all give null, so the WebView handles the request as unintercepted.
 */
package assets

import android.webkit.WebResourceResponse
import androidx.webkit.WebViewAssetLoader
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Serves a remote game under the app's asset origin: a path (with its query) is fetched from
 * [baseUrl] + path and handed back as the response; a network failure gives null, so the request
 * fails as it would have.
 */
class AssetPathHandler(val baseUrl: String) : WebViewAssetLoader.PathHandler {
    override fun handle(path: String): WebResourceResponse? {
        val connection = try {
            // Leading slashes are dropped before joining, so baseUrl must end with '/' for the
            // path to land under it. A malformed URL is an IOException and gives null.
            URL(baseUrl + path.trimStart('/')).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            return null
        }
        return try {
            // The time-outs are set before responseCode, which is the call that connects.
            connection.connectTimeout = 15_000
            connection.readTimeout = 20_000
            // responseCode is read before the body, so that 4xx and 5xx answers are read from
            // errorStream, not inputStream.
            val status = connection.responseCode
            // A redirect left unfollowed (another protocol) cannot be a WebResourceResponse.
            if (status in 300..399) {
                connection.disconnect()
                return null
            }
            val type = connection.contentType
            // "text/html; charset=utf-8" gives MIME "text/html" and charset "utf-8". Without a
            // Content-Type, both are null.
            val mime = type?.substringBefore(';')?.trim()?.ifEmpty { null }
            val charset = type?.substringAfter("charset=", "")?.trim()?.trim('"')?.ifEmpty { null }
            // The status line sits under a null key in headerFields and is dropped. A header that
            // repeats is joined with ", ".
            val headers = connection.headerFields.filterKeys { it != null }
                .mapValues { (_, v) -> v.joinToString(", ") }
            val body = if (status >= 400) connection.errorStream else connection.inputStream
            // WebResourceResponse rejects an empty reason phrase, so a blank message becomes
            // "Error" or "OK".
            val reason = connection.responseMessage?.ifBlank { null } ?: if (status >= 400) "Error" else "OK"
            WebResourceResponse(mime, charset, status, reason, headers, body)
        } catch (e: IOException) {
            connection.disconnect()
            null
        }
    }
}
