// Stand-in for animation's transition animation state (under the short name t.b0_2): s is the animated value's State.
package t

import androidx.compose.runtime.State

class b0_2(@JvmField val s: State<Any?>)
