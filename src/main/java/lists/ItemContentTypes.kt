/*
 * Answers kind for every index, so all items in one list share one content type.
 */
package lists

/** Content types of a list's items, by [kind]: 8 the feed rows, 14 the tournament rows. */
class ItemContentTypes(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = kind
}
