/*
 * Hosts a game in a WebView looked up through the reward manager's view manager, tied to a
 * per-screen owner object that goes to the loading effect and is released to the view manager on
 * disposal. The looked-up view's page state drives three overlays: the loader while there is no
 * view or the page is loading, an error panel on Error or Crashed, and an exit button. A local
 * reload key restarts a two-second timer that keeps the exit button visible after entry and after
 * each tap. Back and the exit button both raise the same confirmation dialog, and only its confirm
 * button calls onExit.
 */
package app.premium.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.arena.EffectTask
import app.events.RewardManager
import app.game.webview.PageState as LoadState
import app.theme.DialogBackground
import app.tournament.Game
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

val defaultDpi = 96f

@Composable
fun GameScreen(
    manager: RewardManager,
    game: Game,
    onExit: () -> Unit,
) {
    val client = manager.viewManager
    // Stable identity for this screen; its WebView is released when the screen leaves composition.
    val owner = remember { Object() }
    val context = LocalContext.current
    val showExitConfirm = remember { mutableStateOf(false) }
    val reloadKey = remember { mutableIntStateOf(0) }
    val showLoader = remember { mutableStateOf(true) }

    // (Re)load whenever we enter a different game.
    LaunchedEffect(game, block = EffectTask(client, owner, game, null) as suspend CoroutineScope.() -> Unit)

    // Release this screen's WebView when it leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            client.onOwnerDestroyed(owner)
        }
    }

    // Keyed on the id, so the manager is told once per distinct game, not on every recomposition.
    LaunchedEffect(game.id) {
        manager.onGameOpened(game)
    }

    // Bump the reload key; the effect below reacts to it.
    fun reloadGame() {
        // Tapping the WebView host calls this; the WebView itself is not reloaded here, only the
        // timer effect below restarts.
        reloadKey.intValue++
    }

    // Briefly surface the in-app loader again whenever the reload key changes.
    LaunchedEffect(reloadKey.intValue) {
        // Runs on first composition too, with key 0; a new key cancels a pending delay, so the
        // flag clears 2 s after the last bump, e.g. taps at 0 s and 1.5 s hide it at 3.5 s.
        showLoader.value = true
        delay(2_000)
        showLoader.value = false
    }

    observeViewAttach()

    // Back opens the exit confirmation while it is not already shown.
    BackHandler(enabled = !showExitConfirm.value) {
        // Disabled while the dialog is up, so back then reaches the dialog and dismisses it
        // through onDismissRequest.
        showExitConfirm.value = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(game.background, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        val webView = client.findView(game)
        // If no view has been found yet for this game, the state counts as Loading, which keeps
        // the loader up.
        val pageLoadState = webView?.pageState ?: LoadState.Loading

        WebViewHost(
            webView = webView?.webView,
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    reloadGame()
                },
        )

        // The loader stays visible while there is no WebView yet or the page is still loading.
        AnimatedVisibilityWrapper(
            visible = webView?.webView == null || pageLoadState == LoadState.Loading,
        ) {
            GameLoader(game = game, session = webView)
        }

        // Show an error state when the page failed or the WebView crashed.
        if (pageLoadState == LoadState.Error || pageLoadState == LoadState.Crashed) {
            val webViewCrashed = pageLoadState == LoadState.Crashed
            // Uses the view's own error text when present, else the generic string.
            val message = webView?.error?.value?.message(context)
                ?: stringResource(R.string.game_error_generic)
            drawErrorState(
                game,
                webViewCrashed = webViewCrashed,
                message = message,
                onReload = { webView?.reload() },
            )
        }
        // The exit button shows during the timer or whenever the page is not Ready, so loading and
        // error states always leave a way out; it fades in over 200 ms and out over 400 ms.
        AnimatedVisibility(
            visible = showLoader.value || pageLoadState != LoadState.Ready,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(animationSpec = (tween(200))),
            exit = fadeOut(animationSpec = (tween(400))),
        ) {
            GameExitButton(onClick = { showExitConfirm.value = true })
        }
    }

    // Confirmation before leaving the game.
    if (showExitConfirm.value) {
        // Dismissing, by an outside tap or back, only hides the dialog; confirm hides it before
        // calling onExit.
        AlertDialog(
            onDismissRequest = { showExitConfirm.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showExitConfirm.value = false
                        onExit()
                    },
                ) {
                    Text(stringResource(R.string.game_exit_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { showExitConfirm.value = false }) {
                    Text(stringResource(R.string.game_exit_cancel))
                }
            },
            title = { Text(stringResource(R.string.game_exit_title)) },
            text = { Text(stringResource(R.string.game_exit_body)) },
            containerColor = DialogBackground,
        )
    }
}

@Composable
fun observeViewAttach() {
    val view = LocalView.current
    DisposableEffect(view) {
        onDispose {
        }
    }
}
