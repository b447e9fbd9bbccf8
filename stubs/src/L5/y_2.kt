// Stand-in for kotlinx.coroutines' SharedFlowImpl under its obfuscated name (L5.y_2), wrapping a real
// MutableSharedFlow: p(value) = tryEmit.
package L5

import kotlinx.coroutines.flow.MutableSharedFlow

@Suppress("UNCHECKED_CAST")
class y_2(@JvmField val real: MutableSharedFlow<*>) {
    fun p(value: Any?): Boolean = (real as MutableSharedFlow<Any?>).tryEmit(value)
}
