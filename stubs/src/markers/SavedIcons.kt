// Material icon as ScreenComposables.kt names it: saved() = the filled Bookmark.
package markers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark

object SavedIcons {
    @JvmStatic fun saved() = Icons.Filled.Bookmark
}
