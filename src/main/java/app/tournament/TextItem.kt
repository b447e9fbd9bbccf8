/*
 * Wraps plain text as a content item with a compact debug string.
 */
package app.tournament

data class TextItem(val text: String) : ContentItem {
    override fun toString(): String = "Text(text=$text)"
}
