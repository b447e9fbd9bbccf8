// Stand-in for the measure policy of Compose foundation's inline text children (internal), as
// app/arena/SpanContent.kt names it: each child is measured with the given constraints and placed at the
// origin, in a layout as large as the constraints allow.
package app.arena

import androidx.compose.ui.layout.MeasurePolicy

object InlineChildrenPolicy {
    @JvmField val instance = MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }
        layout(constraints.maxWidth, constraints.maxHeight) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}
