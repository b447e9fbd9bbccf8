// Invented name for foundation's RoundedCornerShape (radius in dp).
package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object CornerShapes {
    @JvmStatic fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
}
