/*
 * Holds one search hit whose equality, hash and string form depend on key alone, so results with
 * the same key match even when their other fields differ.
 */
package app.media

class SearchResult(
    val key: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val badge: String,
) {
    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SearchResult && other.key == key
    }

    override
    fun hashCode(): Int = key.hashCode()

    override
    fun toString(): String = key
}
