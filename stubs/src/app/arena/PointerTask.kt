// Stand-in for the two gesture loops of foundation's detectDownAndDragGesturesWithObserver (internal),
// as app/arena's compiled drag code (EffectTask kind 0) launches them side by side: kind 1 reports each
// press down and up to the tracker, kind 2 its drags (foundation's detectDragGestures).
package app.arena

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PointerTask(
    @JvmField val scope: PointerInputScope,
    @JvmField val tracker: PointerTracker,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(launched: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        if (kind == 1) {
            scope.awaitEachGesture {
                tracker.onDown(awaitFirstDown(false).position)
                waitForUpOrCancellation()
                tracker.onUp()
            }
        } else {
            scope.detectDragGestures({ tracker.onStart(it) }, { tracker.onStop() }, { tracker.onCancel() }) { change, delta ->
                change.consume()
                tracker.onDrag(delta)
            }
        }
    }
}
