/*
 * Shows a catalog game in a box, either as its cached preview poster or as a live embedded game
 * page. ScaledGameView owns one GameWebController per game id. The controller's view is attached
 * while the composable is on screen, and is detached and destroyed when it leaves. The box fades
 * in and reports onReady once the page reaches Ready.
 */
package app.game.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.api.ThumbnailStore
import app.comments.GameComposables
import app.comments.WebViewHost
import app.game.webview.GameWebController
import app.game.webview.PageState
import app.tournament.CatalogGame
import app.tournament.ui.GraphicsLayerLambda
import app.tournament.ui.ViewStateLambda

/** A game in a box (tournament/ui/BoxConstraintsLambda): its last preview, and the running game over it. */
object GameFrame {
    /** The game's last preview, else its emoji, filling the box. */
    @JvmStatic
    fun Thumbnail(game: CatalogGame, store: ThumbnailStore, boxHeight: Float, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) { GameComposables.drawGamePoster(game, store.cachedPreview(game.id), 0, true) }

    /** The game running in an embedded view of [size] (packed DpSize), scaled by [scale]; [onReady] runs once it is ready. */
    @JvmStatic
    fun ScaledGame(game: CatalogGame, store: ThumbnailStore, size: Long, scale: Float, onReady: () -> Unit, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) { ScaledGameView(game, DpSize(f1.h_2.b(size).dp, f1.h_2.a(size).dp), scale, onReady) }
}

@Composable
private fun ScaledGameView(game: CatalogGame, size: DpSize, scale: Float, onReady: () -> Unit) {
    val context = LocalContext.current
    // Keyed on game.id, so another game gets a new controller while recompositions reuse this one;
    // the two-argument callback does nothing.
    val controller = remember(game.id) { GameWebController(game, context, embedded = true) { _, _ -> } }
    // ViewStateLambda kind 0 brings the view on screen, its DisposeHandle takes it off.
    DisposableEffect(controller) {
        val attached = ViewStateLambda(controller, 0).invoke(this) as DisposableEffectResult
        // The view is detached first and the controller destroyed after, so teardown happens only
        // once the view is off screen.
        onDispose {
            attached.dispose()
            controller.destroy()
        }
    }
    val ready = controller.pageState == PageState.Ready
    // Keyed on ready, so onReady runs once each time the page becomes ready, not on every
    // recomposition.
    LaunchedEffect(ready) { if (ready) onReady() }
    // Fades from 0 to 1 when the page turns ready; until then the box is laid out but invisible.
    val alpha = animateFloatAsState(if (ready) 1f else 0f)
    // requiredSize fixes the frame at size whatever the incoming constraints; the layer is set
    // from scale and the animated alpha.
    Box(Modifier.requiredSize(size).graphicsLayer { GraphicsLayerLambda(scale, alpha).invoke(q0.D_2(this)) }) {
        WebViewHost(controller.webView, Modifier.fillMaxSize(), false)
    }
}
