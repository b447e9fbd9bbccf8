package app.tournament

import androidx.compose.foundation.lazy.grid.GridItemSpan

/**
 * Function object shared by two call sites: with [kind] 0 it copies a [SelectionState] with
 * [value] selected, with any other [kind] it builds the item value for [value].
 */
internal class ItemFactory(private val value: Int, private val kind: Int) : (Any) -> Any {

  override fun invoke(p1: Any): Any =
      when (kind) {
        // Kind 0 needs p1 to be a SelectionState, or the cast throws; other kinds ignore p1.
        0 -> (p1 as SelectionState).copy(selected = value)
        else -> GridItemSpan(value)
      }
}
