// Stand-in for Compose's WrappedComposition (Android-only) as DispatchLambda kind 20 reaches it: the
// composition it wraps, the last content, the lifecycle it observes and the disposed flag.
package app.settings

import androidx.compose.runtime.Composition
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import f0.typed

class ViewStateHolder(real: Composition) : LifecycleEventObserver {
    @JvmField var disposed: Boolean = false
    @JvmField var lastContent: ((Any?, Any?) -> Any?)? = null
    @JvmField var addedLifecycle: OwnerSet.LifecycleRef? = null
    @JvmField val composition = Target(real)

    class Target(@JvmField val real: Composition) {
        fun setContent(content: f0.d_2) = real.setContent(content.typed())
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destroy is handled here. WrappedComposition also sets the last content again on
        // create.
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposed = true
            composition.real.dispose()
        }
    }
}
