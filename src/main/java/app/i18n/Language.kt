/*
 * Reads the UI language from the first locale of the current configuration, and formats countdowns
 * with English or Indonesian unit letters.
 */
package app.i18n

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** The language the app's resources are shown in ("en", "id" ...). */
@Composable
fun currentLanguage(): String = LocalConfiguration.current.locales[0].language

/**
 * A countdown of [ms] as its two largest units, e.g. "2d 5h", "3h 12m", "4m 9s" ("id": hari, jam,
 * menit, detik: "2h 5j", "3j 12m", "4m 9d"). Negative values read as zero.
 */
fun formatDuration(lang: String, ms: Long): String {
    // E.g. 93,784,000 ms is 93,784 s, which is 1 day, 2 hours, 3 minutes and 4 seconds, shown as
    // "1d 2h".
    val seconds = ms.coerceAtLeast(0L) / 1000
    val days = seconds / 86_400
    val hours = seconds / 3_600 % 24
    val minutes = seconds / 60 % 60
    val secs = seconds % 60
    val (d, h, m, s) = if (lang == "id") listOf("h", "j", "m", "d") else listOf("d", "h", "m", "s")
    // Anything under one second gives "0s"; a zero second unit still shows, as in "3h 0m".
    return when {
        days > 0 -> "$days$d $hours$h"
        hours > 0 -> "$hours$h $minutes$m"
        minutes > 0 -> "$minutes$m $secs$s"
        else -> "$secs$s"
    }
}
