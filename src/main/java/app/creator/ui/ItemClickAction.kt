/*
 * A no-argument click callback that passes the card's key and its position to a two-argument
 * handler.
 */
package app.creator.ui

/** A tap on the explore card at [index]: reports keys[index] and the index to [onClick] (GridItemContent). */
class ItemClickAction(val onClick: (Any?, Any?) -> Any?, val keys: List<*>, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick(keys[index], index)
    }
}
