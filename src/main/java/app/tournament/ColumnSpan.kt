/*
 * Span function for a lazy grid item that ignores the scope and always spans columns; 3 columns in
 * a 3-column grid make a full-width header.
 */
package app.tournament

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** A grid item's span of [columns] columns (the creator grid's header, creator/ui/LazyGridContentBuilder). */
class ColumnSpan(val columns: Int, val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(columns)
}
