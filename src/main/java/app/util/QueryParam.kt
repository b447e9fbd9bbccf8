/*
 * Scans the '&'-separated pairs in order and URL-decodes each key and value, so '+' reads as a
 * space. A value is everything after its first '=', so "k=a=b" gives "a=b".
 */
package app.util

import java.net.URLDecoder

/**
 * The decoded value of the first [name] query parameter of [url] (the part between '?' and '#'),
 * "" for a parameter without '=', or null when it is absent.
 */
fun queryParam(url: String, name: String): String? {
    val query = url.substringBefore('#').substringAfter('?', "")
    if (query.isEmpty()) return null
    for (part in query.split('&')) {
        if (part.isEmpty()) continue
        val key = decode(part.substringBefore('='))
        if (key == name) return if ('=' in part) decode(part.substringAfter('=')) else ""
    }
    return null
}

/**
 * URLDecoder throws on a malformed percent escape; the raw text is returned then.
 */
private fun decode(s: String): String = runCatching { URLDecoder.decode(s, "UTF-8") }.getOrDefault(s)
