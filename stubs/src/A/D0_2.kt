// Stand-in for foundation's span lambda of LazyGridScope.item: the item's span is [span]'s.
package A

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class D0_2(val kind: Int, val span: (LazyGridItemSpanScope) -> GridItemSpan) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope)
}
