/*
 * Returns null for every index, whatever kind and items hold.
 */
package app.lists

/** The content type of item [index] of [items]: kind 7 gives none (null), as items() does by default. */
class ContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
