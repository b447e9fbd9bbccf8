// Material icon as ScreenComposables.kt names it: primary() = the filled Star.
package artwork

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star

object SectionArt {
    @JvmStatic fun primary() = Icons.Filled.Star
}
