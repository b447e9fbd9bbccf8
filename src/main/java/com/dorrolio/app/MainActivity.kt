package com.dorrolio.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import link.LinkState
import java.util.Locale

/**
 * Link targets are held as Compose state, so DorroLio recomposes when a new link sets them.
 */
class MainActivity : AppCompatActivity() {

    @JvmField val gameId = mutableStateOf<String?>(null)

    @JvmField val challengeId = mutableStateOf<String?>(null)

    @JvmField val linkState = mutableStateOf<LinkState?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Request splash screen before calling super
        installSplashScreen()

        // Set up edge-to-edge
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            ) { true },
            navigationBarStyle = SystemBarStyle.auto(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            ) { true },
        )

        // Call super
        super.onCreate(savedInstanceState)

        // Set base context for web views
        val viewManager = getGraph().viewManager
        // The web views are held by the graph rather than the activity, so their wrapper is
        // pointed at this activity here and restored in onDestroy.
        viewManager.contextWrapper.setBaseContext(this)

        // Handle intent
        handleIntent(intent)

        // Set content
        setContent {
            // DorroLio reports link changes back through this callback.
            DorroLio(gameId, challengeId) { link -> linkState.value = link }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Links that arrive while the activity is running go through the same parsing as the
        // launch intent.
        handleIntent(intent)
    }

    override fun onPause() {
        val viewManager = getGraph().viewManager
        viewManager.ready = false
        viewManager.refreshVisibility()
        viewManager.onEmpty.invoke()
        // pauseTimers applies to all web views in the process, so pausing through the first one is
        // enough. The paused flag lets onResume resume only what was paused here.
        if (!viewManager.hidden) viewManager.views.values.firstNotNullOfOrNull {
            it.webView
        }?.apply {
            pauseTimers()
            viewManager.paused = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Tied to lifecycleScope, so this is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            getGraph().onResumed(this@MainActivity)
        }

        // Get view manager
        val viewManager = getGraph().viewManager
        viewManager.ready = true
        if (viewManager.paused) {
            viewManager.views.values.firstNotNullOfOrNull {
                it.webView
            }?.resumeTimers()
            viewManager.paused = false
        }
        viewManager.refreshVisibility()
    }

    override fun onStart() {
        super.onStart()

        // Do LifecycleObserverManager onStart
        val graph = getGraph()
        // Launched asynchronously, so onStart can return before the observers run.
        graph.scope.launch {
            graph.lifecycleObserverManager.onStart()
        }
    }

    override fun onStop() {
        // Do LifecycleObserverManager onStop
        val graph = getGraph()
        graph.scope.launch {
            graph.lifecycleObserverManager.onStop()
        }

        // Call super
        super.onStop()
    }

    override fun onDestroy() {
        // Give the web views their default context back if they still hold this activity
        val viewManager = getGraph().viewManager
        val contextWrapper = viewManager.contextWrapper
        // A newer activity may already have set itself in its onCreate, so the wrapper is reset
        // only while it still holds this one.
        if (contextWrapper.baseContext === this) {
            contextWrapper.setBaseContext(viewManager.appContext)
        }
        super.onDestroy()
    }

    /** Get the app graph. */
    fun getGraph() = (application as DorroLioApp).graph

    /**  Handle intent data updates. */
    fun handleIntent(intent: Intent?) {
        // Make sure intent is not null
        if (intent == null) { return }

        // Get intent data
        val data = intent.data ?: return

        // See if must handle challenge link
        val scheme = data.scheme
        val host = data.host
        val pathSegments = data.pathSegments
        val challenge = when {
            scheme == "dorrolio" && host == "challenge" -> pathSegments.firstOrNull()
            scheme == "https" || scheme == "http" -> {
                if (host?.lowercase(Locale.ROOT)?.removePrefix("www.") == "arcade.example" &&
                    pathSegments.firstOrNull() == "c"
                ) {
                    pathSegments.getOrNull(1)
                } else null
            }
            else -> null
        }

        // Validate challenge if provided
        when {
            // Update challenge state if valid
            challenge?.let { LinkState.pattern.matches(it) } == true -> {
                // A valid challenge wins, and the intent is not checked for a game link.
                challengeId.value = challenge
                return
            }
        }

        // See if must handle game link
        val game = when {
            data.scheme == "dorrolio" && data.host == "game" -> data.pathSegments.firstOrNull()
            data.scheme == "https" || data.scheme == "http" -> {
                if (data.host?.lowercase(Locale.ROOT)?.removePrefix("www.") == "arcade.example" &&
                    data.pathSegments.firstOrNull() == "g"
                ) {
                    // The id must be 1 to 64 letters, digits, '_' or '-'. A missing id returns
                    // early and an invalid one is ignored.
                    data.pathSegments.getOrNull(1)
                } else null
            }
            else -> null
        }

        // Validate game if provided
        when {
            // Update game state if valid
            Regex("[A-Za-z0-9_-]{1,64}").matches(game ?: return) -> gameId.value = game
        }
    }
}
