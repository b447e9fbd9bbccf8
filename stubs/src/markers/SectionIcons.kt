// Material icon as ScreenComposables.kt names it: secondary() = the filled EmojiEvents (trophy).
package markers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents

object SectionIcons {
    @JvmStatic fun secondary() = Icons.Filled.EmojiEvents
}
