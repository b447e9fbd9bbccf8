// Stand-in for Compose's Shape as DispatchLambda kind 27 reaches it: createOutline with a packed size.
package app.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ModifierFactory(@JvmField val real: Shape) {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): DrawUtils =
        DrawUtils(real.createOutline(Size(f1.h_2.b(size), f1.h_2.a(size)), layoutDirection, density))
}
