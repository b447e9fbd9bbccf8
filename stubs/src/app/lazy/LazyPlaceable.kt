// Stand-in for Compose's lazy grid item provider (internal to foundation): measures one item.
package app.lazy

interface LazyPlaceable {
    val spacing: Int

    fun create(index: Int, constraints: Long, lane: Int, span: Int, spacing: Int): Any
}
