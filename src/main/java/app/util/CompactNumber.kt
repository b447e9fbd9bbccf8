package app.util

import app.common.formatCount

/** A count shown compactly (999, 1.2K, 12K): the stats' [formatCount]. */
fun formatCompactNumber(count: Int): String = formatCount(count)
