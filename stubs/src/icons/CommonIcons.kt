// Material icons as ScreenComposables.kt names them: back() = the auto-mirrored ArrowBack, liked() = the filled Favorite.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite

object CommonIcons {
    @JvmStatic fun back() = Icons.AutoMirrored.Filled.ArrowBack
    @JvmStatic fun liked() = Icons.Filled.Favorite
}
