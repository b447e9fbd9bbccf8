package app.tips

import app.tournament.FeedItem

/**
 * Removes [item] from a tip list by id; kind 0 puts it back at the front.
 */
class ItemFilter(
    val item: FeedItem,
    val kind: Int,
) : (List<FeedItem>) -> List<FeedItem> {

    override fun invoke(list: List<FeedItem>): List<FeedItem> =
        when (kind) {
            // Filtering before prepending keeps the item from appearing twice.
            0 -> listOf(item) + list.filter { it.id != item.id }
            1 -> list.filter { it.id != item.id }
            else -> list.filter { it.id != item.id }
        }
}
