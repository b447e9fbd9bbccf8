// Stand-in for the obfuscated Kotlin collections helpers as app.analytics.Analytics names them.
package app.analytics

import androidx.compose.material.icons.filled.FavoriteBorder

object Analytics {
    /** listOf(id). */
    @JvmStatic
    fun idList(id: String): List<String> = listOf(id)

    /** The outlined Favorite icon (the like button). */
    @JvmStatic
    fun likeIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.FavoriteBorder
}
