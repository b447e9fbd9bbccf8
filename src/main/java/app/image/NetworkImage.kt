/*
 * Shows a network image as a GameCover sized by the given modifier, or by a plain Modifier when
 * the modifier is null.
 */
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.shared.ui.GameCover

/** An image from the network, cropped to its modifier (GameCover). */
object NetworkImage {
    @JvmStatic
    fun show(url: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = { GameCover(url, modifier ?: Modifier) }
        X.runComposable(composer, changed, content)
    }
}
