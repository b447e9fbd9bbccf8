// Stand-in for kotlinx.coroutines' JobSupport as I5.g0_2 (JobNode) reaches it: l, the updater of the
// job's state cell. Nothing here creates a job of this type; real jobs are kotlinx.coroutines' own.
package I5

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.Job

abstract class k0_2 : Job {
    /**
     * Every job of this type starts in the active empty state, whereas JobSupport starts in its
     * new, inactive empty state when constructed with active set to false.
     */
    @Volatile @JvmField var state: Any? = z_2.j_2

    companion object {
        @JvmField val l: AtomicReferenceFieldUpdater<k0_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(k0_2::class.java, Any::class.java, "state")
    }
}
