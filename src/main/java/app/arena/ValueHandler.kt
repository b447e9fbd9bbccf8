/*
 * One-argument lambda that forwards pointer events to a PointerTracker. Kind 0 sends the start
 * offset to onStart, and any other kind sends the drag delta to onDrag.
 */
package app.arena

import kotlin.jvm.internal.Lambda

class ValueHandler(@JvmField val tracker: PointerTracker, @JvmField val kind: Int) : Lambda<Any?>(1), y5.c_2<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a p0.b_2 and passes its a field on unchanged.
                val offset = (o as p0.b_2).a
                tracker.onStart(offset)
                return Unit
            }
            else -> {
                // Passes the pointer's position change on and consumes the change.
                val change = o as C0.w_2
                val delta = C0.v_2.g(change, false)
                tracker.onDrag(delta)
                // This call runs only after onDrag has taken the delta.
                change.a()
                return Unit
            }
        }
    }
}
