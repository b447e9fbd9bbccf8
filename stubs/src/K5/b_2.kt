// Stand-in for a channel's iterator (under the short name K5.b_2), forwarding to it: b = hasNext, c = next.
package K5

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

class b_2(channel: Channel<Any?>) {
    private val iterator = channel.iterator()

    @Suppress("UNCHECKED_CAST")
    fun b(completion: Continuation<*>): Any? =
        (suspend { iterator.hasNext() }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    fun c(): Any? = iterator.next()
}
