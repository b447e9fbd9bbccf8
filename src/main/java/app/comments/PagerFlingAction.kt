/*
 * Reads raw pointer events on the Initial pass so that it can drive a pager by hand during
 * vertical drags. A drag is claimed only once it passes the touch slop and is mostly vertical.
 * After that, every move is consumed and sent to the pager as a raw delta, while the total drag is
 * summed. On release, the velocity is checked before the distance to choose the next or previous
 * page. The result is clamped to a valid index and handed to a launched coroutine block.
 */
package app.comments

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class PagerFlingAction(
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val velocityThreshold: Float,
) {
    // Follows one vertical drag on the pager and settles it on the neighbouring page
    // when the release velocity or the dragged distance is large enough.
    suspend fun AwaitPointerEventScope.trackFling() {
        // On the Initial pass this sees the down before child content does, even if a child has
        // already consumed it.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val touchSlop = viewConfiguration.touchSlop
        val velocities = VelocityTracker()
        velocities.addPosition(down.uptimeMillis, down.position)
        var targetPage = pagerState.currentPage
        // A touch that lands while the pager is still scrolling counts as claimed at once, so the
        // settle logic runs on release even without a drag.
        var flinging = pagerState.isScrollInProgress
        if (flinging) {
            coroutineScope.launch(block = F.t_2(pagerState, null, 3))
        }
        var dragOffset = Offset.Zero
        var accumulatedDrag = 0.0f
        while (true) {
            val changes = awaitPointerEvent(PointerEventPass.Initial).changes
            // If the tracked pointer is missing from the event, tracking ends without settling.
            val change = changes.firstOrNull { it.id == down.id } ?: return
            velocities.addPosition(change.uptimeMillis, change.position)
            val delta = change.positionChange()
            if (change.pressed) {
                if (!flinging) {
                    dragOffset += delta
                    // Take over only for a mainly vertical drag past the touch slop.
                    if (abs(dragOffset.y) > touchSlop && abs(dragOffset.y) > abs(dragOffset.x) * 1.2f) {
                        val sign = if (dragOffset.y > 0.0f) 1.0f else -1.0f
                        // Removing the slop stops the page from jumping. A y of 20 with a slop of
                        // 8 sends 12, dispatched as -12, because a downward finger scrolls back.
                        val overSlop = dragOffset.y - sign * touchSlop
                        accumulatedDrag += overSlop
                        pagerState.dispatchRawDelta(-overSlop)
                        changes.forEach { it.consume() }
                        flinging = true
                    } else if (abs(dragOffset.x) > touchSlop) {
                        // A horizontal drag past the slop is left to other handlers.
                        return
                    }
                } else {
                    changes.forEach { it.consume() }
                    accumulatedDrag += delta.y
                    pagerState.dispatchRawDelta(-delta.y)
                }
                continue
            }
            if (flinging) {
                change.consume()
                // A maximum of Float.MAX_VALUE means the measured velocity is never clamped.
                val velocity = velocities.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE)).y
                // A zero page size falls back to 1, so the distance threshold still has a positive
                // base.
                val pageSize = pagerState.layoutInfo.pageSize.takeIf { it > 0 } ?: 1
                if (velocity < -velocityThreshold) {
                    targetPage++
                } else if (velocity > velocityThreshold) {
                    targetPage--
                } else if (accumulatedDrag < -pageSize * 0.22f) {
                    targetPage++
                } else if (accumulatedDrag > pageSize * 0.22f) {
                    targetPage--
                }
                // Clamping keeps the target in range: on page 0, a downward fling's -1 becomes 0,
                // and an empty pager gives the range 0..0.
                val page = targetPage.coerceIn(0, (pagerState.pageCount - 1).coerceAtLeast(0))
                coroutineScope.launch(block = F.G_2(pagerState, page, null, 1))
            }
            return
        }
    }
}
