// Type names on which the files call no obfuscated member (rule 6).
package D

/** LazyGridState (the grid state PageItemRenderer and ScrollHintEffect read the first visible item from) */
typealias x_2 = androidx.compose.foundation.lazy.grid.LazyGridState

/** LazyGridItemScope (the receiver of a grid cell's content, PageItemRenderer) */
typealias i_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
