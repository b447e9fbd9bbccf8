// Stand-in for a Compose State read with current() (a sheet's predictive-back progress).
package app.transition

import androidx.compose.runtime.State

class CachedValue(@JvmField val real: State<*>) {
    fun current(): Any? = real.value
}
