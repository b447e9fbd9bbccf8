// Stand-in for Compose's lazy grid span provider (internal to foundation) as DispatchLambda kinds 2 and 3
// reach it: a line's first index and spans, the slot count and one item's span.
package app.lazy

interface LazyLayoutInfo {
    val spanCount: Int

    fun lineInfo(line: Int): Line

    fun spanOf(index: Int): Int

    class Line(@JvmField val firstIndex: Int, @JvmField val spans: List<LazyItemSize>)
}
