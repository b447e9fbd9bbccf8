/*
 * Gives every lazy-list row the same null content type, whatever the index.
 */
package app.tips

/** The content type of row [index] of [items] in a lazy list: none, so rows share one type (creator/ui/PageListContent). */
class WinnersBinder(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
