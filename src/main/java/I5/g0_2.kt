/*
 * Defines a linked node, built on N5.j, that belongs to the job o; subclasses supply k() and
 * l(cause). a() detaches the node in one of two ways. If the job's state is this node, the state
 * is swapped to the empty value z_2.j_2. If the job holds a list, the link to this node's
 * successor is replaced with a removed marker. Both paths retry with compare-and-set. o must be
 * assigned before a(), j(), getParent() or toString() run.
 */
package I5

import kotlinx.coroutines.Job

abstract class g0_2 : N5.j(), K_2, Y_2 {
    lateinit var o: k0_2

    // Detaches this node: resets the job state if it is this node, or unlinks it from the job's node list.
    final override fun a() {
        val job = j()
        while (true) {
            val stateUpdater = k0_2.l
            val state = stateUpdater.get(job)
            if (state !is g0_2) {
                if (state is Y_2 && state.d() != null) {
                    while (true) {
                        val nextUpdater = N5.j.l
                        val next = nextUpdater.get(this)
                        // A successor that is already an N5.o_2 marker, or this node itself, ends
                        // the call unchanged.
                        if (next is N5.o_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as N5.j
                        val removedUpdater = N5.j.n
                        // The N5.o_2 wrapper for nextNode is cached in its n field, so retries
                        // reuse one object.
                        var removed = removedUpdater.get(nextNode) as N5.o_2?
                        if (removed == null) {
                            removed = N5.o_2(nextNode)
                            removedUpdater.set(nextNode, removed)
                        }
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                break
            }
            val empty: M_2 = z_2.j_2
            // If the CAS fails while the state is still this node, it retries; if the state
            // changed, the outer loop reads it again.
            do {
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun b(): Boolean = true

    final override fun d(): m0_2? = null

    open fun getParent(): Job = j()

    fun j(): k0_2 = o

    final override fun toString(): String =
        javaClass.simpleName + "@" + z_2.m(this) + "[job@" + z_2.m(j()) + "]"

    abstract fun k(): Boolean

    abstract fun l(cause: Throwable?)
}
