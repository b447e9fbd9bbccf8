// Stand-in for Compose's lazy grid line measurer (internal to foundation): the span layout and the packed
// child constraints of a slot range.
package app.lazy

interface LazyMeasurer {
    val layoutInfo: Any

    fun constraints(startSlot: Int, span: Int): Long
}
