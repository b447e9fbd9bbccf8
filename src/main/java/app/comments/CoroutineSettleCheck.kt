package app.comments

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

// Pointer-input coroutine: waits for the first down event, then follows that pointer until it is
// released or moves beyond the touch slop. A release within 700 ms invokes the current tap callback.
class CoroutineSettleCheck(
    val onTapState: MutableState<*>,
    completion: Continuation<Any?>?
) : p5.h_2(completion), y5.e_2<Any?, Any?, Any?> {

    var current: C0.w_2? = null
    var threshold: Float = 0f
    var stateIndex: Int = 0
    var input: Any? = null

    /**
     * Each invocation gets a fresh instance holding its own pointer scope, so the saved state
     * below is never shared between gestures.
     */
    override fun d(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val next = CoroutineSettleCheck(onTapState, completion as Continuation<Any?>)
        next.input = value
        return next
    }

    /**
     * Resume point is stateIndex: 0 starts and awaits the first down, 1 resumes with that down, 2
     * resumes with a later pointer event.
     */
    override fun h(result: Any?): Any? {
        val pointerScope = input as C0.O
        var state = stateIndex
        val initial = C0.p_2.Initial
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val down: C0.w_2
        val touchSlop: Float
        if (state == 0) {
            h4.a_2.E(result)
            stateIndex = 1
            val snapshot = w.E0_2.b(pointerScope, false, initial, this)
            if (snapshot === suspended) return suspended
            down = snapshot as C0.w_2
            touchSlop = pointerScope.e().f()
            // Saved before suspending so that state 2 can restore down and slop from fields
            // instead of locals.
            current = down
            threshold = touchSlop
            stateIndex = 2
            val items = pointerScope.b(initial, this)
            if (items === suspended) return suspended
            return continueSettle(pointerScope, down, touchSlop, items, initial, suspended)
        } else if (state == 1) {
            h4.a_2.E(result)
            val snapshot = result
            down = snapshot as C0.w_2
            touchSlop = pointerScope.e().f()
            current = down
            threshold = touchSlop
            stateIndex = 2
            val items = pointerScope.b(initial, this)
            if (items === suspended) return suspended
            return continueSettle(pointerScope, down, touchSlop, items, initial, suspended)
        } else if (state == 2) {
            h4.a_2.E(result)
            // Local variables do not survive suspension, so down and slop are read back from the
            // fields saved earlier.
            return continueSettle(pointerScope, current!!, threshold, result, initial, suspended)
        } else {
            // Any other state means the coroutine was resumed without being started.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    // Finds the followed pointer in the latest event and decides whether the gesture still counts as a tap.
    private fun continueSettle(
        pointerScope: C0.O,
        down: C0.w_2,
        touchSlop: Float,
        items: Any?,
        initial: C0.p_2,
        suspended: Any
    ): Any {
        while (true) {
            val iterator = (items as C0.o_2).a.iterator()
            var found: Any? = null
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                // Matches the down change's a field against each change in the event.
                if (C0.v_2.d((candidate as C0.w_2).a, down.a)) {
                    found = candidate
                    break
                }
            }
            val change = found as C0.w_2?
            if (change == null || p0.b_2.c(p0.b_2.d(change.c, down.c)) > touchSlop) return Unit
            // While change.d holds, the gesture is not over: state 2 is saved again and the next
            // event is awaited.
            if (change.d) {
                current = down
                threshold = touchSlop
                stateIndex = 2
                val next = pointerScope.b(initial, this)
                if (next === suspended) return suspended
                return continueSettle(pointerScope, down, touchSlop, next, initial, suspended)
            }
            // The check is strict. A gap of 650 invokes the tap callback, but a gap of 700 does
            // not.
            if (change.b - down.b < 700L) {
                (onTapState.value as y5.a_2<*>).invoke()
            }
            return Unit
        }
    }

    /**
     * Always starts at state 0 with Unit as the first result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (d(p1 as C0.O, p2 as Continuation<Any?>) as CoroutineSettleCheck).h(Unit)
}
