// Stand-in for a lazy grid item's span (GridItemSpan, packed).
package app.lazy

class LazyItemSize(@JvmField val value: Long)
