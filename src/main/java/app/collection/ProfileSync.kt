/*
 * Gives the DisposableEffect result for the game pager: nothing happens while the pager is shown,
 * and on dispose a forced token store refresh is launched for a signed-in player.
 */
package app.collection

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.events.RewardManager
import kotlinx.coroutines.launch

/**
 * While the game pager is shown for a signed-in player, nothing changes; leaving it refreshes the
 * player's continue-playing row, which the games just played may have changed.
 */
class ProfileSync(private val kind: Int, private val userId: String?, private val navigator: RewardManager) :
    y5.c_2<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            // Launched in the navigator's scope because dispose can't suspend; a null userId skips
            // it.
            if (userId != null) navigator.scope.launch { navigator.tokenStore.refresh(true) }
        }
    }
}
