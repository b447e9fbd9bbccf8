/*
 * Runs one of three small suspendable state machines, chosen by kind, through the same h method.
 * The label field records whether h has already suspended once. Callers go through invoke, which
 * uses d to build a fresh instance carrying the argument or the stored flag and then starts it
 * with h(Unit). When a call returns COROUTINE_SUSPENDED, h is re-entered later on that same
 * instance with label 1 and finishes the remaining step. Kinds 0 and 1 write a Boolean into a
 * shared MutableState, while kind 2 may suspend in a call on the M_2's h before acting on
 * isChecked.
 */
package app.creator.ui

import J.S_2
import N.M_2
import T0.K_2
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
/**
 * Kinds 0 and 1 set [target] to false when the argument is true, otherwise to true after a
 * delay of 300 ms or 250 ms. Kind 2 hands the selection of [target] to its `h` and, when
 * [isChecked] is set, collapses the selection and resets the handle state.
 */
class DelayedToggleCoroutine : p5.i_2, (Any?, Any?) -> Any? {
    /**
     * Starts at 0 and is set to 1 just before a suspending call; h throws for any other value on
     * entry.
     */
    var label = 0
    val kind: Int
    /**
     * Holds a MutableState<Boolean> for kinds 0 and 1 and an M_2 for kind 2; h casts it by kind,
     * so a mismatch fails with ClassCastException.
     */
    val target: Any
    /**
     * For kinds 0 and 1 this is the Boolean given to invoke, and for kind 2 it is the
     * cancelSelection constructor flag.
     */
    var isChecked = false

    constructor(kind: Int, state: MutableState<Boolean>, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = kind
        this.target = state
    }

    constructor(manager: M_2, cancelSelection: Boolean, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 2
        this.target = manager
        this.isChecked = cancelSelection
    }

    /**
     * Always returns a new instance, so each run starts at label 0. Kinds 0 and 1 cast value to
     * Boolean, while kind 2 ignores value and copies isChecked.
     */
    override fun d(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (kind) {
            0 -> {
                val copy = DelayedToggleCoroutine(0, target as MutableState<Boolean>, completion)
                copy.isChecked = value as Boolean
                return copy
            }
            1 -> {
                val copy = DelayedToggleCoroutine(1, target as MutableState<Boolean>, completion)
                copy.isChecked = value as Boolean
                return copy
            }
            else -> return DelayedToggleCoroutine(target as M_2, isChecked, completion)
        }
    }

    override fun h(result: Any?): Any? {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                val pressed = isChecked
                val label = this.label
                val newValue: Boolean
                // Label 1 means the delay call suspended and has now resumed, so the only step
                // left is writing true.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    h4.a_2.E(result)
                    newValue = true
                } else {
                    h4.a_2.E(result)
                    // A true argument writes false at once with no wait. For example, invoke(true,
                    // c) sets the state to false, while invoke(false, c) sets it to true only
                    // after the 300 ms call completes.
                    if (pressed) {
                        newValue = false
                    } else {
                        this.isChecked = pressed
                        this.label = 1
                        // Any result other than COROUTINE_SUSPENDED means the call finished
                        // without suspending, so true is written in this same pass.
                        val delayed = I5.z_2.i(300L, this)
                        val suspended = COROUTINE_SUSPENDED
                        if (delayed === suspended) {
                            return suspended
                        }
                        newValue = true
                    }
                }
                state.value = newValue
                return Unit
            }
            1 -> {
                val state = target as MutableState<Boolean>
                val pressed = isChecked
                val label = this.label
                val newValue: Boolean
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    h4.a_2.E(result)
                    newValue = true
                } else {
                    h4.a_2.E(result)
                    if (pressed) {
                        newValue = false
                    } else {
                        this.isChecked = pressed
                        this.label = 1
                        // Same flow as kind 0, but the wait before writing true is 250 ms.
                        val delayed = I5.z_2.i(250L, this)
                        val suspended = COROUTINE_SUSPENDED
                        if (delayed === suspended) {
                            return suspended
                        }
                        newValue = true
                    }
                }
                state.value = newValue
                return Unit
            }
            else -> {
                val manager = target as M_2
                val label = this.label
                val done: Any = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    h4.a_2.E(result)
                } else {
                    h4.a_2.E(result)
                    // When K_2.b is true, h returns at once with neither the call on h nor the
                    // isChecked step, even if isChecked is set.
                    if (K_2.b(manager.k().b)) {
                        return done
                    }
                    val clipboard = manager.h
                    // With manager.h null, nothing suspends and execution falls straight through
                    // to the isChecked check.
                    if (clipboard != null) {
                        val entry = A0.d_2.U(Z5.d_2.D(manager.k()))
                        // The label is set before the call so that a resume takes the label-1
                        // branch and then continues at the isChecked check.
                        this.label = 1
                        val copied = (clipboard as J0.g).a(entry, this)
                        val suspended = COROUTINE_SUSPENDED
                        if (copied === suspended) {
                            return suspended
                        }
                    }
                }
                // This step is reached both on a first pass that did not suspend and after a
                // resume.
                if (isChecked) {
                    // Both ends of the range are the same offset, so an offset of 7 gives (7, 7).
                    // The value built from manager.k().a and that range goes to manager.c, and
                    // then S_2.None goes to manager.o.
                    val offset = K_2.d(manager.k().b)
                    val collapsed = M_2.c(manager.k().a, H4.v_2.b(offset, offset))
                    manager.c.invoke(collapsed)
                    manager.o(S_2.None)
                }
                return done
            }
        }
    }

    /**
     * The instance receiving invoke is only a template; the work runs on the copy returned by d.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (kind) {
            0 -> (d(value as Boolean, completion as Continuation<Any?>) as DelayedToggleCoroutine).h(Unit)
            1 -> (d(value as Boolean, completion as Continuation<Any?>) as DelayedToggleCoroutine).h(Unit)
            else -> (d(value as CoroutineScope, completion as Continuation<Any?>) as DelayedToggleCoroutine).h(Unit)
        }
    }
}
