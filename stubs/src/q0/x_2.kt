// Stand-in for the linear gradient brush constructor (LinearGradient's constructor is
// internal): x_2(colors, stops, start, end) with colours as q0.p_2 or raw values and packed Offsets.
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

/**
 * Stops are dropped, so colours spread evenly.
 */
@Suppress("UNUSED_PARAMETER")
fun x_2(colors: List<*>, stops: List<Float>?, start: Long, end: Long): Brush =
    Brush.linearGradient(colors.map { p_2.decode(it) }, offset(start), offset(end))

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
