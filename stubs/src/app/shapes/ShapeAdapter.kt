// Stand-in for the merged class of path shapes, kind 7: a link's clip shape, the outline of its path.
package app.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.richtext.TextCache

class ShapeAdapter(val kind: Int, val path: TextCache.PathRef) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(path.real)
}
