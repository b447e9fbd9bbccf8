// Stand-in for foundation's LazyGridIntervalContent as compiled-form grid content sees it
// (creator/ui/LazyGridContentBuilder): wraps the real LazyGridScope (the caller hands it in);
// c.a(count, interval) adds the interval's items, d marks custom spans (the real scope tracks them).
package D

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import f0.typed

class g(val real: LazyGridScope) {
    @JvmField val c = Intervals(real)
    /**
     * Nothing reads d; the real scope notes custom spans itself when items gets a span.
     */
    @JvmField var d = false

    class Intervals(private val real: LazyGridScope) {
        /** addInterval(count, interval) = items(count, key, span, contentType, itemContent). */
        fun a(count: Int, interval: e_2) =
            real.items(count, interval.key, interval.span, interval.type, interval.item.typed<@Composable LazyGridItemScope.(Int) -> Unit>())
    }
}
