// Stand-in for Compose runtime's BroadcastFrameClock state (private to the runtime) as DispatchLambda
// kind 28 reaches it: the lock, the frame awaiters and the count of pending awaiters.
package app.runtime

import java.util.concurrent.atomic.AtomicInteger

class ListenerGroup {
    @JvmField val lock = Any()
    @JvmField val awaiters: MutableList<ListenerToken> = ArrayList()
    @JvmField val pendingCount = AtomicInteger(0)
}
