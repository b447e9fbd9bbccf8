// Stand-in for a merged (IntSize) -> IntOffset lambda class of EnterExitTransition.kt, built as
// h0.c_2(offsetFn, kind) in arena2/ItemAdder.kt. GUESS: odd kinds (1, 3) slide vertically
// (slideIn/OutVertically's `IntOffset(0, fn(height))`), even kinds horizontally.
package h0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class c_2(offset: Function1<*, *>, private val kind: Int) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    private val fn = offset as (Int) -> Int
    override fun invoke(size: IntSize): IntOffset =
        if (kind % 2 == 1) IntOffset(0, fn(size.height)) else IntOffset(fn(size.width), 0)
}
