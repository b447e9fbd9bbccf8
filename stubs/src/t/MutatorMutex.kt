// Stand-ins for Compose foundation's MutatorMutex internals as app/settings/SuspendTask.kt's case 9 (a
// library fragment that no job runs) reaches them.
package t

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** MutatorMutex: [a] holds the running mutator, [b] runs the bodies one at a time. */
class J_2 {
    @JvmField val a = AtomicReference<Any?>(null)
    @JvmField val b = Mutex()
}

/** A running mutation of priority [b] (Default, as case 9's are), cancelled through its job [a]. */
class I_2(@JvmField val a: Job, @JvmField val b: MutatePriority = MutatePriority.Default)
