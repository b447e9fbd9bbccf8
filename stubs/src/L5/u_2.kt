// Stand-in for kotlinx.coroutines' read-only state flow (obfuscated L5.u_2, what asStateFlow gives): the
// state flow [l] that it shows.
package L5

import kotlinx.coroutines.flow.StateFlow

class u_2(@JvmField val l: StateFlow<Any?>) : StateFlow<Any?> by l
