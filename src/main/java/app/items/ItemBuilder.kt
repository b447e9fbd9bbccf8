/*
 * Declares two composable content callbacks for list items: one draws a whole item, the other an
 * item picked by index.
 */
package app.items

import androidx.compose.runtime.Composable

/** The content of one list item, drawn in [scope] (FeedItemContent). */
interface ItemBuilder {
    @Composable
    fun renderItem(scope: Any): Any
}

/** The content of the list item at [index], drawn in [scope] (FeedItemsContent). */
interface FourArgFunction {
    @Composable
    fun renderItemAt(scope: Any, index: Int): Any
}
