// Stand-in for kotlinx.coroutines' producer coroutine (under the short name K5.p_2; the real one is private to the
// library): j0(start, receiver, block) runs [block] in [context] as the producer of [channel], closing it
// when the block ends or fails; the producer is read as the channel.
package K5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Cancelling this receiver cancels only the channel, not the launched block, whereas
 * kotlinx.coroutines' producer cancels its coroutine along with the channel.
 */
class p_2(private val context: CoroutineContext, private val channel: Channel<Any?>) : ReceiveChannel<Any?> by channel {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun j0(start: CoroutineStart, receiver: Any?, block: Any?) {
        CoroutineScope(context).launch(start = start) {
            val scope = object : ProducerScope<Any?>, CoroutineScope by this, SendChannel<Any?> by channel {
                override val channel: SendChannel<Any?> get() = this@p_2.channel
            }
            try {
                (block as suspend (ProducerScope<Any?>) -> Any?).invoke(scope)
                channel.close()
            } catch (e: Throwable) {
                channel.close(e)
                throw e
            }
        }
    }
}
