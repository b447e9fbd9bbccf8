// Stand-in for kotlinx.coroutines' CompletableDeferred as DataStore's update message holds it: completeWith.
package app.coroutines

import kotlinx.coroutines.CompletableDeferred

class CompletableChannel<T>(@JvmField val real: CompletableDeferred<T>) {
    @Suppress("UNCHECKED_CAST")
    fun completeWith(result: ChannelResult): Boolean =
        if (result.ok) real.complete(result.value as T) else real.completeExceptionally(result.value as Throwable)
}
