/*
 * Gives the feed's sheets the Material leaderboard icon, read from Icons.Filled on each access.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Leaderboard
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the feed's sheets. */
object SheetIcons {
    val leaderboard: ImageVector get() = Icons.Filled.Leaderboard
}
