// Type name on which the files call no obfuscated member (DESIGN rule 6).
package C

/** LazyItemScope (the receiver of a list item's content, creator/ui/GridItemContent). */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
