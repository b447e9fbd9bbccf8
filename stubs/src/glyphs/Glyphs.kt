// Material icons as ScreenComposables.kt names them: bullet() = the filled Circle, save() = the outlined Bookmark.
package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Circle

object Glyphs {
    @JvmStatic fun bullet() = Icons.Filled.Circle
    @JvmStatic fun save() = Icons.Filled.BookmarkBorder
}
