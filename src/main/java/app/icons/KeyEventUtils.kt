package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the Arena's rows. */
object KeyEventUtils {
    /** The trophy of the tournaments header. */
    fun tournamentIcon(): ImageVector = Icons.Filled.EmojiEvents
}
