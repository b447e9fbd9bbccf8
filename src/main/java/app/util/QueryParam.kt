package app.util

import java.net.URLDecoder

/** The first value of query parameter [name] in [url], decoded; null when absent. */
fun queryParam(url: String, name: String): String? =
    url.substringAfter('?', "").substringBefore('#').split('&').firstNotNullOfOrNull { part ->
        val key = URLDecoder.decode(part.substringBefore('='), "UTF-8")
        if (key == name) URLDecoder.decode(part.substringAfter('=', ""), "UTF-8") else null
    }
