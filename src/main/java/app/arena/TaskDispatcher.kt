package app.arena

import kotlin.jvm.internal.Ref
import app.tournament.PlayerSummary
import app.events.RewardManager

/**
 * One collector whose behaviour is picked by kind; first and second hold per-kind state and
 * targets, cast differently in each branch.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : L5.e_2 {

    /**
     * Always builds kind 1, with lastValue as the previous-value holder and downstream as the
     * target; source is not stored.
     */
    constructor(source: L5.c_2, lastValue: Ref.ObjectRef<Any?>, downstream: L5.e_2) : this(1, lastValue, downstream)

    // Emits START to the downstream collector once, as soon as the count becomes positive.
    fun emitCount(count: Int, continuation: n5.c_2): Any? {
        val frame: L5.E_2
        // A frame whose q has its top bit set is being resumed, so the bit is cleared and the
        // frame reused; otherwise a fresh frame wraps the caller's continuation.
        if (continuation is L5.E_2 && (continuation.q and Int.MIN_VALUE) != 0) {
            continuation.q = continuation.q - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = L5.E_2(this, continuation)
        }
        val result = frame.o
        val label = frame.q
        val unit = j5.m_2.a
        // Label 1 means resumption after the downstream emit; any other non-zero label is invalid.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            h4.a_2.E(result)
            return unit
        }
        h4.a_2.E(result)
        if (count > 0) {
            val started = first as Ref.BooleanRef
            // The shared BooleanRef makes START go out at most once, however many positive counts
            // follow.
            if (!started.element) {
                started.element = true
                val downstream = second as L5.e_2
                // The label is set before the call so that a resume lands in the label 1 branch.
                frame.q = 1
                val emitted = downstream.c(L5.B_2.START, frame)
                val suspended = o5.a_2.COROUTINE_SUSPENDED
                // Suspension is passed up by returning the marker itself.
                if (emitted === suspended) {
                    return suspended
                }
            }
        }
        return unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(value: Any?, continuation: n5.c_2): Any? {
        when (kind) {
            0 -> {
                val interaction = value as y.h_2
                val tracker = second as InteractionTracker
                val active = first as q.B_2
                // These three types are handed to a; the next four pass their a field to h;
                // anything else is ignored.
                if (interaction is y.f_2 || interaction is y.d_2 || interaction is y.k_2) {
                    active.a(interaction)
                } else if (interaction is y.g) {
                    active.h(interaction.a)
                } else if (interaction is y.e_2) {
                    active.h(interaction.a)
                } else if (interaction is y.l_2) {
                    active.h(interaction.a)
                } else if (interaction is y.j) {
                    active.h(interaction.a)
                }
                val content = active.a
                val size = active.b
                var flags = 0
                // Flags are rebuilt from the whole list on every event, so an item leaving the
                // list clears its bit. Example: one d_2 and one k_2 give 1 or 4 = 5.
                for (index in 0 until size) {
                    val item = content[index] as y.h_2
                    if (item is y.f_2) {
                        flags = flags or 2
                    } else if (item is y.d_2) {
                        flags = flags or 1
                    } else if (item is y.k_2) {
                        flags = flags or 4
                    }
                }
                tracker.interactionState.setFlags(flags)
                return j5.m_2.a
            }
            1 -> {
                val previous = first as Ref.ObjectRef<Any?>
                val frame: L5.b_2
                if (continuation is L5.b_2 && (continuation.q and Int.MIN_VALUE) != 0) {
                    continuation.q = continuation.q - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = L5.b_2(this, continuation)
                }
                val result = frame.o
                val label = frame.q
                var outcome: Any? = j5.m_2.a
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    h4.a_2.E(result)
                } else {
                    h4.a_2.E(result)
                    val last = previous.element
                    // Only values that differ from the previous one are passed on.
                    if (last === M5.c_2.b || last != value) {
                        // Stored before emitting, so an equal value that arrives later is dropped
                        // even if this emit suspends.
                        previous.element = value
                        val downstream = second as L5.e_2
                        frame.q = 1
                        val emitted = downstream.c(value, frame)
                        val suspended = o5.a_2.COROUTINE_SUSPENDED
                        if (emitted === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            2 -> {
                val frame: L5.h_2
                if (continuation is L5.h_2 && (continuation.q and Int.MIN_VALUE) != 0) {
                    continuation.q = continuation.q - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = L5.h_2(this, continuation)
                }
                val result = frame.o
                val label = frame.q
                var outcome: Any? = j5.m_2.a
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    h4.a_2.E(result)
                } else {
                    h4.a_2.E(result)
                    val skipped = first as Ref.IntRef
                    val count = skipped.element
                    // The first value is skipped, every later one is passed on.
                    if (count >= 1) {
                        val downstream = second as L5.e_2
                        frame.q = 1
                        val emitted = downstream.c(value, frame)
                        val suspended = o5.a_2.COROUTINE_SUSPENDED
                        if (emitted === suspended) {
                            outcome = suspended
                        }
                    } else {
                        // The counter only moves while below 1, so it stops at 1 and cannot
                        // overflow.
                        skipped.element = count + 1
                    }
                }
                return outcome
            }
            3 -> {
                val frame: L5.n_2
                if (continuation is L5.n_2 && (continuation.q and Int.MIN_VALUE) != 0) {
                    continuation.q = continuation.q - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = L5.n_2(this, continuation)
                }
                var result = frame.p
                val label = frame.q
                var item = value
                val owner: TaskDispatcher
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The item and owner are restored from the frame because the predicate may
                    // have suspended.
                    item = frame.s
                    owner = frame.o
                    h4.a_2.E(result)
                } else {
                    h4.a_2.E(result)
                    val predicate = first as y5.e_2
                    frame.o = this
                    frame.s = item
                    frame.q = 1
                    result = predicate.invoke(item, frame)
                    val suspended = o5.a_2.COROUTINE_SUSPENDED
                    if (result === suspended) {
                        return suspended
                    }
                    owner = this
                }
                // The first matching value is stored and collection is aborted.
                if (result as Boolean) {
                    (owner.second as Ref.ObjectRef<Any?>).element = item
                    // The exception carries this collector, and it is thrown only after the match
                    // is stored.
                    throw M5.a_2(owner)
                }
                return j5.m_2.a
            }
            4 -> return emitCount((value as Number).toInt(), continuation)
            5 -> {
                val offset = (value as p0.b_2).a
                val animatable = first as t.c_2
                // The mask clears the sign bit of each 32-bit half before comparing with the fixed
                // constant; the offset gets the same treatment below.
                val current = (animatable.d() as p0.b_2).a and 0x7fffffff7fffffffL
                var outcome: Any? = j5.m_2.a
                // Both offsets specified and the vertical position changed: animate; otherwise snap.
                if (current != 9205357640488583168L &&
                    (offset and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.d() as p0.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((offset and 0xffffffffL).toInt())
                ) {
                    // The animation is launched in the scope from second, so this branch returns
                    // without waiting; the snap path suspends until f completes.
                    I5.z_2.u(second as I5.w_2, null, C0.M_2(animatable, offset, null, 1), 3)
                } else {
                    val snapped = animatable.f(p0.b_2(offset), continuation)
                    if (snapped === o5.a_2.COROUTINE_SUSPENDED) {
                        outcome = snapped
                    }
                }
                return outcome
            }
            6 -> {
                val interaction = value as y.h_2
                val rippleNode = first as S.a_2
                if (interaction is y.k_2) {
                    // The container is created on the first k_2 and cached in s for later ones.
                    var container = rippleNode.s
                    if (container == null) {
                        container = d3.a_2.d(rippleNode.r)
                        rippleNode.s = container
                    }
                    val hostView = container.a(rippleNode)
                    hostView.b(
                        interaction,
                        rippleNode.n,
                        rippleNode.v,
                        rippleNode.w,
                        (rippleNode.p.getValue() as q0.p_2).a,
                        (rippleNode.q.getValue() as S.e_2).d,
                        rippleNode.x
                    )
                    rippleNode.t.setValue(hostView)
                } else if (interaction is y.l_2) {
                    // l_2 and j both call d on the current host view, if there is one.
                    val hostView = rippleNode.t.getValue() as S.i_2?
                    if (hostView != null) {
                        hostView.d()
                    }
                } else if (interaction is y.j) {
                    val hostView = rippleNode.t.getValue() as S.i_2?
                    if (hostView != null) {
                        hostView.d()
                    }
                } else {
                    val scope = second as I5.w_2
                    // Every other interaction goes to m along with the scope.
                    rippleNode.m.f(interaction, scope)
                }
                return j5.m_2.a
            }
            7 -> {
                val interaction = value as y.h_2
                val node = first as S.b_2
                if (interaction is y.m_2) {
                    // With H set, y.m_2 goes straight to I0; otherwise it is handed to I.
                    if (node.H) {
                        node.I0(interaction)
                    } else {
                        node.I.a(interaction)
                    }
                } else {
                    val scope = second as I5.w_2
                    var handler = node.E
                    // The handler is built on first use from A and D, and I0.f_2.m runs only then.
                    if (handler == null) {
                        val bounded = node.A
                        val radius = node.D
                        handler = C0.z_2(radius, bounded)
                        I0.f_2.m(node)
                        node.E = handler
                    }
                    handler.f(interaction, scope)
                }
                return j5.m_2.a
            }
            8 -> {
                val summary = value as PlayerSummary?
                val wasPresent = first as Ref.ObjectRef<Any?>
                val manager = second as RewardManager
                val sync = manager.playerSync
                // A null summary counts as absent. Work is done only when presence differs from
                // the stored value.
                val present = summary != null
                val unchanged = present == wasPresent.element
                var outcome: Any? = j5.m_2.a
                if (!unchanged) {
                    wasPresent.element = present
                    if (present) {
                        val activated = sync.setActive(true, continuation)
                        if (activated === o5.a_2.COROUTINE_SUSPENDED) {
                            outcome = activated
                        }
                    } else {
                        // Cancels the running jobs and resets the stored state.
                        val store = manager.saveStore
                        val jobs = store.jobs as HashMap<*, *>
                        val values = jobs.values
                        // Each job gets c(null) before the map is cleared, so none is dropped from
                        // the map while still running.
                        for (job in values as Collection<I5.c0_2>) {
                            job.c(null)
                        }
                        jobs.clear()
                        (store.entries as HashMap<*, *>).clear()
                        val listFlow = sync.entriesFlow as L5.K_2
                        listFlow.j(null, k5.s_2.l)
                        sync.syncedAt = 0L
                    }
                }
                return outcome
            }
            else -> {
                val interaction = value as y.h_2
                val pressed = first as ArrayList<Any?>
                if (interaction is y.d_2) {
                    pressed.add(interaction)
                } else if (interaction is y.e_2) {
                    pressed.remove(interaction.a)
                }
                (second as X.X_2).setValue(!pressed.isEmpty())
                return j5.m_2.a
            }
        }
    }
}
