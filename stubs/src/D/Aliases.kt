// Type names on which the files call no obfuscated member (rule 6).
package D

/** LazyListState (the list state PageItemRenderer and ScrollHintEffect read the first visible item from) */
typealias x_2 = androidx.compose.foundation.lazy.LazyListState
