/*
 * Sends JSON requests over HttpURLConnection, turns error replies into ApiException, and writes a
 * downscaled JPEG thumbnail through a temp file that is then renamed onto the target. fetchJson
 * reads the status code before choosing which stream to read, and disconnects in finally whether
 * it returns or throws. saveScaledBitmap reports any exception as false instead of throwing.
 */
package app.ads

import android.graphics.Bitmap
import app.api.ApiClient
import app.api.clientId
import app.api.deviceIdProvider
import app.api.thumbnailDir
import app.api.tokenProviderOrCacheDir
import app.tournament.ApiException
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

private const val BASE_URL = "https://app.example"

internal suspend fun ApiClient.fetchJson(
    path: String,
    method: String,
    body: JSONObject?
): JSONObject {
    // The base URL is a setting: the system property dorrolio.api.base overrides the default.
    val base = System.getProperty("dorrolio.api.base", BASE_URL).trimEnd('/')
    val url = URL("$base$path")
    val conn = url.openConnection() as HttpURLConnection
    return try {
        conn.apply {
            requestMethod = method
            connectTimeout = 8000
            readTimeout = 12000
            useCaches = false
            setRequestProperty("Accept", "application/json")
            // If a provider returns null or a non-String, this cast throws before any response is
            // read.
            setRequestProperty("X-PP-Device", (deviceIdProvider as () -> Any?)() as String)
            setRequestProperty("X-PP-Client", clientId as String)
            (tokenProviderOrCacheDir as () -> String?)()?.let { setRequestProperty("Authorization", "Bearer $it") }
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { stream ->
                    stream.write(body.toString().toByteArray(Charsets.UTF_8))
                }
            }
        }
        val status = conn.responseCode
        // From status 400 up the body comes from errorStream, which can be null, leaving text
        // empty.
        val stream = if (status >= 400) conn.errorStream else conn.inputStream
        val text = stream?.let {
            BufferedReader(InputStreamReader(it, Charsets.UTF_8)).use { r -> r.readText() }
        }.orEmpty()
        if (status >= 400) {
            // A body that is not JSON or has no "error" object leaves parsed null, so the message
            // falls back to "HTTP <status>".
            val parsed = runCatching { JSONObject(text).optJSONObject("error") }.getOrNull()
            val message = parsed?.optString("message")?.takeIf { !it.isNullOrBlank() }
            // The body's positive retryAfterSec wins; otherwise a positive integer Retry-After
            // header is used, so "120" gives 120 while "0" or a date gives null.
            val retryAfterSec = when {
                parsed != null -> parsed.optInt("retryAfterSec", 0).takeIf { it > 0 }
                else -> null
            } ?: conn.getHeaderField("Retry-After")
                ?.trim()?.let { raw -> raw.toIntOrNull()?.takeIf { it > 0 } }
            throw ApiException(
                code = status,
                message = message ?: "HTTP $status",
                reason = parsed?.optString("code")?.takeIf { !it.isNullOrBlank() },
                retryAfter = retryAfterSec
            )
        }
        // A blank success body yields an empty JSONObject instead of a parse error.
        if (text.isBlank()) JSONObject() else JSONObject(text)
    } finally {
        conn.disconnect()
    }
}

internal fun saveScaledBitmap(
    bitmap: Bitmap,
    api: ApiClient,
    key: String,
    target: File
): Boolean {
    return runCatching {
        val maxDim = 420
        val scaledWidth = bitmap.width.coerceAtMost(maxDim)
        // Aspect ratio is kept: a 1000x600 bitmap becomes 420 wide and 600*420/1000 = 252 high.
        val scaledHeight = (bitmap.height.toFloat() * scaledWidth / bitmap.width).toInt()

        val scaled = if (scaledWidth == bitmap.width) bitmap else {
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        }

        val tmp = File(api.thumbnailDir, "$key.tmp")
        val written = tmp.outputStream().use { out ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 82, out)
        }
        // Only the scaled copy is recycled; the caller's bitmap is left intact.
        if (scaled !== bitmap) scaled.recycle()
        // True only when compress succeeded and the temp file was renamed onto target.
        written && tmp.renameTo(target)
    }.getOrDefault(false)
}
