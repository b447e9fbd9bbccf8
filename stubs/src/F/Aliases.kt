// Type names on which the files call no obfuscated member (rule 6).
package F

/** PagerState as ContentSwitcher's parameter type (the concrete DefaultPagerState is internal) */
typealias e_2 = androidx.compose.foundation.pager.PagerState
/** The drag detector's on-drag-start callback (down, slop change, over slop). */
typealias o_2 = Function3<*, *, *, *>
