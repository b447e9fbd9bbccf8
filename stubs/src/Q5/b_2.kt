// Stand-in for kotlinx.coroutines' Mutex implementation (under the short name Q5.b_2), forwarding to the real
// Mutex: g(owner) = unlock(owner); h updates the owner field.
package Q5

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

class b_2(@JvmField val real: Mutex = Mutex()) {
    /**
     * Writing it through h locks or unlocks nothing in real.
     */
    @Volatile @JvmField var owner: Any? = null

    fun g(owner: Any?) = real.unlock(owner)

    companion object {
        @JvmField val h: AtomicReferenceFieldUpdater<b_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(b_2::class.java, Any::class.java, "owner")
    }
}
