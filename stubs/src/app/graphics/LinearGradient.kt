// Invented name for Compose's LinearGradient brush (its constructor is internal): colours, stops, and
// start/end offsets in their packed form (x float bits high, y low).
package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Unequal stops and colors are truncated by zip here, whereas Compose's gradient shader throws
 * instead.
 */
fun LinearGradient(colors: List<Color>, stops: List<Float>?, start: Long, end: Long): Brush =
    if (stops == null) Brush.linearGradient(colors, offset(start), offset(end))
    else Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = offset(start), end = offset(end))

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
