// Stands in for the short-named ColorKt / RectangleShapeKt holder:
// c(Int) = Color(Int) as its raw value (as compiled form carries colours), a = RectangleShape.
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object l_2 {
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun c(value: Int): Long = p_2.raw(Color(value))
    /** IntRect.toAndroidRect() (Android-only in Compose). */
    @JvmStatic fun u(rect: androidx.compose.ui.unit.IntRect): android.graphics.Rect =
        android.graphics.Rect(rect.left, rect.top, rect.right, rect.bottom)
}
