// Stand-ins for kotlinx.coroutines' ChannelFlow (under the short name M5.f_2; the real one is internal to the
// library): its context [l], capacity [m] and overflow [n], and the body that collects it into a
// producer (collectTo); M5.e_2 gives that body as a block.
package M5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext

abstract class f_2(@JvmField val l: CoroutineContext, @JvmField val m: Int, @JvmField val n: BufferOverflow) {
    abstract suspend fun collectTo(scope: ProducerScope<Any?>)
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun e_2(flow: f_2, completion: Any?, kind: Int): suspend (ProducerScope<Any?>) -> Unit = { flow.collectTo(it) }
