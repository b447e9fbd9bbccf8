// Stand-in for the TuplesKt holder: E(a, b) = `a to b`; e is a lazily built icon cache
// (creator/ui/PageItemRenderer keeps its play ImageVector there); c = the tile's cover card.
package j4

import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    /**
     * Returns j5.f_2, not kotlin.Pair like `to`.
     */
    @JvmStatic fun <A, B> E(first: A, second: B): j5.f_2<A, B> = j5.f_2(first, second)
    @JvmField var e: ImageVector? = null

    /** A creator grid tile's cover (app.catalog.GameCards.gameCard). */
    @JvmStatic fun c(game: app.tournament.Game, previews: app.api.DorroLioApi, shown: Boolean, modifier: androidx.compose.ui.Modifier, placeholder: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.catalog.GameCards.gameCard(game, previews, shown, modifier, placeholder, composer, changed)
}
