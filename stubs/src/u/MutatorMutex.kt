// Stand-ins for Compose foundation's MutatorMutex internals as the files reach them (a library
// fragment merged into app/comments/CommentActionCoroutine.kt that no job runs).
package u

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** MutatorMutex: [a] holds the running mutation, [b] runs the bodies one at a time. */
class Z_2 {
    @JvmField val a = AtomicReference<Y_2?>(null)
    @JvmField val b = Mutex()
}

/** MutatorMutex.Mutator: a mutation's priority [a] and its job [b] (c cancels it). */
class Y_2(@JvmField val a: MutatePriority, job: Job) {
    @JvmField val b = Handle(job)

    class Handle(private val job: Job) {
        fun c(cause: java.util.concurrent.CancellationException?) = job.cancel(cause)
    }
}
