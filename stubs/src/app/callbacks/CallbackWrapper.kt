// Stand-in for the merged lambda class whose kind 14 stops a holder's observing (DispatchLambda kind 16).
package app.callbacks

import app.settings.ViewModelHolder

class CallbackWrapper(val kind: Int, val holder: ViewModelHolder) : () -> Unit {
    override fun invoke() {
        holder.observerHandle.registry.stop()
    }
}
