// Stand-in for Compose runtime's Latch (internal) as DispatchLambda's last kind reaches it: the lock and
// the continuations waiting for it to open.
package app.lifecycle

class TabSession {
    @JvmField val lock = Any()
    @JvmField var waiters: MutableList<Any?> = ArrayList()
}
