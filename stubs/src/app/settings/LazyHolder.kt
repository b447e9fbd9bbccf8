// Stand-in for a holder of weakly kept observers (internal to Compose) as DispatchLambda kinds 16 and 17
// reach it: the lock, the disposed flag and the observer list.
package app.settings

import app.actions.LockHolder

class LazyHolder(@JvmField val initializer: LockHolder, @JvmField val onDispose: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField var disposed: Boolean = false
    @JvmField val observers = Observers()

    class Observers {
        @JvmField var items: Array<Any?> = arrayOfNulls(16)
        @JvmField var size: Int = 0

        fun clear() {
            items.fill(null, 0, size)
            size = 0
        }
    }
}
