// Stand-in for foundation's LazyGridInterval: an interval's key, span, content type and item content.
package D

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class e_2(
    val key: ((Int) -> Any)?,
    val span: (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
    val type: (Int) -> Any?,
    val item: f0.d_2,
)
