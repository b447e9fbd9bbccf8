package app.results

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.games.GameIcon
import app.tips.showSkeleton
import app.tournament.Game

/** A game's icon among results, and its placeholder, in the flat form that restart lambdas call. */
object Results {
    /** The placeholder of a [size] dp icon; bit 0 of [default] leaves out [modifier]. */
    @JvmStatic
    fun showResultsLoading(size: Float, changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { showSkeleton(m.size(size.dp), (size / 4).dp) }
        X.runComposable(composer, changed, content)
    }

    /** [game]'s icon of [size] dp, with its thumbnail when [thumbnail]; bit 1 of [default] leaves out [modifier]. */
    @JvmStatic
    fun showResults(game: Game, modifier: Modifier?, thumbnail: Boolean, size: Float, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { GameIcon(game, m.size(size.dp), thumbnail, (size / 4).dp) }
        X.runComposable(composer, changed, content)
    }
}
