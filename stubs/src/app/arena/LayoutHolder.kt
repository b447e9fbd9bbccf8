// Stand-in for a text link's interaction state (internal to Compose foundation): interactionState.current()
// = its bits (1 focused, 2 hovered, 4 pressed).
package app.arena

import androidx.compose.runtime.IntState

class LayoutHolder(@JvmField val interactionState: Bits) {
    class Bits(@JvmField val real: IntState) {
        fun current(): Int = real.intValue
    }
}
