// Stand-in for animation's Transition (final, so wrapped; under the short name t.f0_2), as app/ui/material/TextFieldKt.java
// reads it: d the target state as a State, c() the current state, f() the segment.
package t

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

class f0_2(@JvmField val real: Transition<Any?>) {
    @JvmField val d: State<Any?> = object : State<Any?> {
        override val value: Any? get() = real.targetState
    }

    fun c(): Any? = real.currentState

    fun f(): Transition.Segment<Any?> = real.segment
}
