/*
 * Draws a game's cover card for callers passing composer and changed: the game's vertical cover
 * gradient with its poster on top.
 */
package app.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.api.DorroLioApi
import app.comments.GameComposables
import app.tournament.CatalogGame

object GameCards {
    /**
     * A game's cover card (flat form; the explore cards and the creator grid tiles): its cover
     * gradient with, once [shown], its last preview capture from [previews], else its emoji when
     * [placeholder].
     */
    @JvmStatic
    fun gameCard(game: CatalogGame, previews: DorroLioApi, shown: Boolean, modifier: Modifier, placeholder: Boolean, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) {
            Box(modifier.background(Brush.verticalGradient(listOf(game.coverTop, game.coverBottom)))) {
                // No cached preview is looked up until the card is shown; before then the poster
                // gets null, and placeholder is passed as the last argument.
                GameComposables.drawGamePoster(game, if (shown) previews.cachedPreview(game.id) else null, 0, placeholder)
            }
        }
}
