// Stand-in for DataStore's message queue (a kotlinx.coroutines channel): close(cause, cancel) and tryReceive.
package app.channels

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

class CompletionJob(@JvmField val real: Channel<Any?>) {
    /**
     * Cancelling here always returns true and drops a cause that is not a CancellationException,
     * whereas kotlinx's channel keeps the cause and returns whether this call closed it.
     */
    fun close(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) { real.cancel(cause as? java.util.concurrent.CancellationException); true } else real.close(cause)

    fun tryReceive(): ChannelResult<Any?> = real.tryReceive()
}
