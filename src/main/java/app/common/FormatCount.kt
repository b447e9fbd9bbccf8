package app.common

import java.util.Locale

/** A count for display: 999, 1.2K, 3.4M. */
fun formatCount(count: Int): String = when {
    count < 1_000 -> count.toString()
    count < 1_000_000 -> compact(count / 1_000.0, "K")
    else -> compact(count / 1_000_000.0, "M")
}

private fun compact(value: Double, suffix: String): String =
    (if (value < 10) String.format(Locale.US, "%.1f", value).removeSuffix(".0") else value.toInt().toString()) + suffix
