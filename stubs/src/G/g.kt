// Stand-in for foundation's bring-into-view node as app/ads/CoroutineBody.kt case 0 reads it (under the short
// name G.g): its responder [z], which tells whether bounds are visible (K0, with its size H), holds the queue of
// pending requests (D, their vector l), whether it is animating (I) and starts the animation (L0).
package G

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect

interface g {
    val z: Responder

    interface Responder {
        val H: Long
        val D: Queue
        val I: Boolean
        fun K0(bounds: Rect, size: Long): Boolean
        fun L0()
    }

    interface Queue {
        val l: MutableVector<Any?>
    }
}
