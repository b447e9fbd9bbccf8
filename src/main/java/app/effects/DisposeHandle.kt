/*
 * A DisposableEffect cleanup that detaches the game web controller when the effect leaves
 * composition.
 */
package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.game.webview.GameWebController

/** What a DisposableEffect undoes when it leaves (kind 6: the game view leaves the screen). */
class DisposeHandle(private val kind: Int, private val target: Any) : DisposableEffectResult {
    /**
     * target must be a GameWebController; kind is never read, so every kind detaches.
     */
    override fun dispose() {
        (target as GameWebController).setAttached(false)
    }
}
