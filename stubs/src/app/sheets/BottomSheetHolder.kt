// Stand-in for material3's SheetState as DispatchLambda kind 23 reaches it: anchoredState.offset.current()
// = the sheet's offset.
package app.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetHolder(@JvmField val real: SheetState) {
    @JvmField val anchoredState = Anchored()

    inner class Anchored {
        @JvmField val offset = Offset()
    }

    inner class Offset {
        fun current(): Float = real.requireOffset()
    }
}
