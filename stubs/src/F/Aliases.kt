// Type names on which the files call no obfuscated member (rule 6).
package F

/** PagerState (the abstract class the shelves take) */
typealias H_2 = androidx.compose.foundation.pager.PagerState
/** PagerState as ContentSwitcher's parameter type (the concrete DefaultPagerState is internal) */
typealias e_2 = androidx.compose.foundation.pager.PagerState
