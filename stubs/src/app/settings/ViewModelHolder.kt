// Stand-in for a holder's observer handle (internal to Compose) as DispatchLambda kind 17 reaches it: the
// current observer and the snapshot-state observer that it stops.
package app.settings

import androidx.compose.runtime.snapshots.SnapshotStateObserver
import java.util.concurrent.atomic.AtomicReference

class ViewModelHolder(@JvmField val observerHandle: Handle) {
    class Handle(@JvmField val registry: SnapshotStateObserver) {
        @JvmField val current = AtomicReference<Any?>(null)
    }
}
