// Stand-in for the bring-into-view bounds lambda (under the short name G.d_2): the bounds that [source] gives, else
// the whole child, while the child's coordinates are attached.
package G

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun d_2(node: g, coordinates: LayoutCoordinates, source: () -> Rect?): () -> Any? = {
    if (!coordinates.isAttached) null else source() ?: Rect(androidx.compose.ui.geometry.Offset.Zero, coordinates.size.toSize())
}
