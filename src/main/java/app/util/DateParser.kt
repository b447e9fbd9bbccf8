/*
 * Turns a JSON timestamp into epoch millis. A zero or negative number gives null. A string that is
 * not a positive number falls through to the ISO parse, which fails for it and gives null.
 */
package app.util

import java.time.Instant

/** Timestamps from JSON: epoch millis as a number, or an ISO-8601 instant; anything else is null. */
object DateParser {
    fun parseTimestamp(value: Any?): Long? = when (value) {
        is Number -> value.toLong().takeIf { it > 0 }
        is String -> value.toLongOrNull()?.takeIf { it > 0 } ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
        else -> null
    }
}
