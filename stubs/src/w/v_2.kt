// Stand-in for the gesture body of Compose foundation's internal drag detector (detectDragGestures
// with an orientation lock), which the drag fallback hands to awaitEachGesture. The detector is
// internal to foundation and no job reaches the fallback, so its body is not written here.
package w

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class v_2(vararg captured: Any?) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) =
        throw UnsupportedOperationException("internal drag detector of Compose foundation")
}
