// Stand-in for Compose's ViewTreeOwners (Android-only) as DispatchLambda kind 20 reaches it: the lifecycle
// owner, whose lifecycle is seen with a() = addObserver and d = currentState.
package app.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OwnerSet(@JvmField val lifecycleOwner: Owner) {
    class Owner(@JvmField val real: LifecycleOwner) {
        fun currentLifecycle(): LifecycleRef = LifecycleRef(real.lifecycle)
    }

    class LifecycleRef(@JvmField val real: Lifecycle) {
        fun a(observer: LifecycleObserver) = real.addObserver(observer)
        val d: Lifecycle.State get() = real.currentState
    }
}
