// Stand-in for kotlinx.coroutines' StateFlowImpl under its short name (L5.K_2), wrapping a real
// MutableStateFlow: value, and j(expected, new) = updateState (a null expected sets the value).
package L5

import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
class K_2<T>(@JvmField val real: MutableStateFlow<T>) {
    val value: T get() = real.value

    fun j(expected: Any?, update: Any?): Boolean =
        if (expected == null) { real.value = update as T; true } else real.compareAndSet(expected as T, update as T)
}
