// Kotlin half of the Z5.d_2 stand-in: Modifier.border with a raw colour value (Java can't call it).
package Z5

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, q0.p_2.decode(color), shape)
