// Stand-in for foundation's TextDragObserver (internal), as app/arena's compiled drag code names it:
// the observer that the two pointer tasks of a text drag (PointerTask) report to.
package app.arena

import androidx.compose.ui.geometry.Offset

interface PointerTracker {
    fun onDown(point: Offset)
    fun onUp()
    fun onStart(startPoint: Offset)
    fun onDrag(delta: Offset)
    fun onStop()
    fun onCancel()
}
