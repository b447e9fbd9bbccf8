// Stand-in for the drag state that app/arena/ValueHandler.kt (a gesture fragment of Compose foundation
// that no job reaches) hands the drag start and each drag delta.
package app.arena

import androidx.compose.ui.geometry.Offset

interface PointerTracker {
    fun onStart(offset: Offset)
    fun onDrag(delta: Offset)
}
