// Stand-in for androidx.activity (not served): an Activity that is a LifecycleOwner, with the back
// dispatch that BackHandler registers in, and enableEdgeToEdge / SystemBarStyle.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * In this stub ON_CREATE reaches observers inside super.onCreate, before a subclass's code after
 * that call, where androidx sends it after onCreate returns; back presses go to backCallbacks
 * instead of an OnBackPressedDispatcher, and saved state goes to savedState and stateSavers
 * instead of a SavedStateRegistry.
 */
open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry

    private val newIntentListeners = ArrayList<androidx.core.util.Consumer<Intent>>()

    fun addOnNewIntentListener(listener: androidx.core.util.Consumer<Intent>) { newIntentListeners += listener }
    fun removeOnNewIntentListener(listener: androidx.core.util.Consumer<Intent>) { newIntentListeners -= listener }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        newIntentListeners.toList().forEach { it.accept(intent) }
    }

    /** Back callbacks in registration order; the last enabled one handles back. */
    val backCallbacks = ArrayList<OnBackPressedCallback>()

    /** The state onCreate was given, and what writes into the next one (the saved-state registry's part). */
    var savedState: Bundle? = null
        private set
    val stateSavers = ArrayList<(Bundle) -> Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() { super.onStart(); registry.handleLifecycleEvent(Lifecycle.Event.ON_START) }
    override fun onResume() { super.onResume(); registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME) }
    override fun onPause() { registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE); super.onPause() }
    override fun onStop() { registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP); super.onStop() }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateSavers.forEach { it(outState) }
    }

    override fun onDestroy() { registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY); super.onDestroy() }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val callback = backCallbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else @Suppress("DEPRECATION") super.onBackPressed()
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    abstract fun handleOnBackPressed()
}

class SystemBarStyle private constructor(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    companion object {
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
            SystemBarStyle(lightScrim, darkScrim, detectDarkMode)
    }
}

/** Lets the content draw behind the system bars, which get the scrim of the current mode. */
fun ComponentActivity.enableEdgeToEdge(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle) {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = statusBarStyle.scrim(resources)
    window.navigationBarColor = navigationBarStyle.scrim(resources)
}

private fun SystemBarStyle.scrim(resources: Resources) = if (detectDarkMode(resources)) darkScrim else lightScrim
