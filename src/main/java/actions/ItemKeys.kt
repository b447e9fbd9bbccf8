/*
 * Any kind other than 6 treats the item as an activity item and uses its id.
 */
package actions

import app.tournament.ActivityItem

/** Keys of a feed list's items, by [kind]: 6 the loading placeholders by index, 7 an activity item's id. */
class ItemKeys(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = if (kind == 6) "loading-$item" else (item as ActivityItem).id
}
