// Stand-in for an observer that a holder keeps weakly (internal to Compose): its pending action, released on dispose.
package app.observe

class WeakObserver(private val onRelease: (Any) -> Unit) {
    @JvmField var pending: Any? = null

    fun release(action: Any) = onRelease(action)
}
