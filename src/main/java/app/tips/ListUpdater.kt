package app.tips

// The thread page's entries are replies (Author here) and the tip list's are tips (FeedItem here).
import app.tournament.FeedItem as Author
import app.tournament.Message as FeedItem
import app.tournament.FeedPageState

/**
 * Sets the count and flag of the entry whose id matches [target]; kind 0
 * works on a tip list, any other kind on the items of a [FeedPageState].
 */
class ListUpdater(
    val target: Any,
    val count: Int,
    val enabled: Boolean,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // Any non-zero kind requires a FeedPageState of Author items. Any other input throws
        // ClassCastException.
        if (kind != 0) {
            val page = value as FeedPageState
            val list = page.items
            val selected = target as Author
            val updated = ArrayList<Author>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                var row = iterator.next() as Author
                if (row.id == selected.id) {
                    // Only the matching row is copied. The other rows keep their instances, and
                    // order is kept.
                    row = row.copy(count = count, enabled = enabled)
                }
                updated.add(row)
            }
            return page.copy(items = updated)
        }
        // Kind 0 requires a list of FeedItem. The result is a new list, and the input is never
        // changed.
        val tips = value as List<*>
        val selectedTip = target as FeedItem
        val updatedTips = ArrayList<FeedItem>(tips.size)
        val tipIterator = tips.iterator()
        while (tipIterator.hasNext()) {
            var tip = tipIterator.next() as FeedItem
            if (tip.id == selectedTip.id) {
                tip = tip.copy(count = count, enabled = enabled)
            }
            updatedTips.add(tip)
        }
        return updatedTips
    }
}
