// Stand-in for DragGestureNode (internal to Compose foundation), as the drag fallback reads it.
package w

import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.channels.SendChannel

/** The node's orientation lock [B] and its drag-event channel [F]. */
open class D_2(@JvmField val B: Orientation, @JvmField val F: Events?) {
    /** The drag-event channel; [r] is trySend. */
    class Events(private val channel: SendChannel<Any?>) {
        fun r(event: Any?) = channel.trySend(event)
    }
}
