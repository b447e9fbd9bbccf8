/*
 * Keys a list item by comment id; an item that is not a RemoteComment throws ClassCastException.
 */
package app.selectors

import app.tournament.RemoteComment

/** The key of a list item: kind 27 keys a comment by its id. */
class ItemKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as RemoteComment).id
}
