package N5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Stand-in for kotlinx.coroutines' lock-free linked list node (internal to the library, under the short name
 * N5.j), with the members that I5.g0_2 (JobNode) reaches: l and n, the updaters of its next link and
 * of its cached removal marker; f() = correctPrev, internal to the library and reached by no job.
 */
public class j {
    volatile Object next = this;
    volatile Object removedRef;

    public static final AtomicReferenceFieldUpdater<j, Object> l =
            AtomicReferenceFieldUpdater.newUpdater(j.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<j, Object> n =
            AtomicReferenceFieldUpdater.newUpdater(j.class, Object.class, "removedRef");

    /**
     * Always throws, whereas the library's correctPrev repairs and returns the node's previous
     * link.
     */
    public final Object f() {
        throw new UnsupportedOperationException("correctPrev of kotlinx.coroutines' linked list");
    }
}
