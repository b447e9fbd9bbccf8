package app.ads

import C.n_2
import I0.j0_2
import I5.w_2
import I5.z_2
import F.i_2
import C0.d_2
import G.e_2
import G.g
import android.graphics.Bitmap
import app.api.ApiClient
import app.tournament.ApiException
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

private const val BASE_URL = "https://app.example"

suspend fun launchBodies(
    scope: w_2,
    first: g,
    second: j0_2,
    third: d_2,
    fourth: n_2
): Any {
    z_2.u(scope, null, e_2(first, second, third, null, 0), 3)
    return z_2.u(scope, null, i_2(first, fourth, null, 1), 3)
}

private suspend fun ApiClient.fetchJson(
    path: String,
    method: String,
    body: JSONObject?
): JSONObject {
    val base = BASE_URL.trimEnd('/')
    val url = URL("$base$path")
    val conn = url.openConnection() as HttpURLConnection
    return try {
        conn.apply {
            requestMethod = method
            connectTimeout = 8000
            readTimeout = 12000
            useCaches = false
            setRequestProperty("Accept", "application/json")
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
        // HttpURLConnection throws from inputStream on error statuses, so error bodies come from
        // errorStream, which may be null.
        val stream = if (status >= 400) conn.errorStream else conn.inputStream
        val text = stream?.let {
            BufferedReader(InputStreamReader(it, Charsets.UTF_8)).use { r -> r.readText() }
        }.orEmpty()
        if (status >= 400) {
            // A non-JSON error body gives null here, so the title falls back to e.g. "HTTP 503".
            val parsed = runCatching { JSONObject(text).optJSONObject("error") }.getOrNull()
            val message = parsed?.optString("message")?.takeIf { !it.isNullOrBlank() }
            // A positive retryAfterSec in the body wins. Otherwise the header counts only as whole
            // seconds; a date-form value gives null.
            val retryAfterSec = when {
                parsed != null -> parsed.optInt("retryAfterSec", 0).takeIf { it > 0 }
                else -> null
            } ?: conn.getHeaderField("Retry-After")
                ?.trim()?.let { raw -> raw.toIntOrNull()?.takeIf { it > 0 } }
            throw ApiException(
                status = status,
                title = message ?: "HTTP $status",
                code = parsed?.optString("code")?.takeIf { !it.isNullOrBlank() },
                retryAfterSec = retryAfterSec
            )
        }
        // A blank success body, e.g. from a 204, becomes an empty object.
        if (text.isBlank()) JSONObject() else JSONObject(text)
    } finally {
        conn.disconnect()
    }
}

private fun saveScaledBitmap(
    bitmap: Bitmap,
    api: ApiClient,
    key: String,
    target: File
): Boolean {
    return runCatching {
        val maxDim = 420
        val scaledWidth = bitmap.width.coerceAtMost(maxDim)
        // Height keeps the aspect ratio: 840x600 becomes 420x300. Images 420 wide or narrower keep
        // their size.
        val scaledHeight = (bitmap.height.toFloat() * scaledWidth / bitmap.width).toInt()

        val scaled = if (scaledWidth == bitmap.width) bitmap else {
            Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        }

        // Writing to a temp file first keeps a failed compress from leaving a partial file at
        // target.
        val tmp = File(api.tokenProviderOrCacheDir as File, "$key.tmp")
        tmp.outputStream().use { out ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 82, out)
        }
        // Only the scaled copy is recycled; the caller's bitmap is left usable.
        if (scaled !== bitmap) scaled.recycle()
        tmp.renameTo(target)
    }.getOrDefault(false)
}
