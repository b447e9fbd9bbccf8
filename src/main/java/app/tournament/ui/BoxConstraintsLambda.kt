/*
 * Draws a game's thumbnail sized to the box's maximum height. When hasContent is true, it also
 * draws a scaled game view that receives a stored StateSetter built from spec and enabled. The
 * function is called with the box scope, a composer and an integer of change flags, in that order.
 * When O returns false, nothing is drawn and R is called instead.
 */
package app.tournament.ui

import X.o_2
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.api.ThumbnailStore
import app.game.ui.GameFrame
import app.tournament.CatalogGame

class BoxConstraintsLambda(
    val info: CatalogGame,
    val session: ThumbnailStore,
    val hasContent: Boolean,
    val sizeDp: Long,
    val enabled: Boolean,
    val spec: MutableState<Boolean>,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as BoxWithConstraintsScope
        val composer = p1 as o_2
        // If the bits masked by 6 are clear, 4 or 2 is ORed in depending on g(scope). For example,
        // changed 0 with g true gives 4, and 4 and 0x13 is 0, not 18, so O's second argument is
        // true.
        var changed = p2 as Int
        if ((changed and 6) == 0) {
            changed = changed or if (composer.g(scope)) 4 else 2
        }
        if (composer.O(changed and 1, (changed and 0x13) != 18)) {
            // The thumbnail size is the box's maxHeight as a raw Float, so a taller box gives a
            // larger thumbnail.
            val boxSize = scope.maxHeight.value
            GameFrame.Thumbnail(info, session, boxSize, composer, 64)
            if (hasContent) {
                composer.X(1959099212)
                // Scale the game so its height fits the box
                val scale = scope.maxHeight.value / f1.h_2.b(sizeDp)
                val enabled = this.enabled
                val enabledChanged = composer.h(enabled)
                var callback = composer.L()
                // The StateSetter is rebuilt and stored via h0 only when h(enabled) reports a
                // change or the slot holds Composer.Empty. Otherwise the stored one from L() is reused.
                if (enabledChanged || callback == Composer.Empty) {
                    callback = StateSetter(spec, enabled)
                    composer.h0(callback)
                }
                // The scale passed here is the box height divided by a value computed from sizeDp.
                GameFrame.ScaledGame(info, session, sizeDp, scale, callback as () -> Unit, composer, 64)
            } else {
                // This branch still calls X, under a different key, so the p(false) below follows
                // an X call on either path.
                composer.X(1955500794)
            }
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
    }
}
