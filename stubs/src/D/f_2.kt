// Stand-in for foundation's LazyGridIntervalContent companion: m = the default span (one cell).
package D

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object f_2 {
    @JvmField val m: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }
}
