// Stand-in for androidx.activity.compose (not served): setContent hands the content to the
// offscreen host.ComposeHost, keeping the content's saveable state across a recreation, and BackHandler registers in ComponentActivity's back dispatch.
package androidx.activity.compose

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import host.ComposeHost

private const val SAVED_CONTENT = "androidx.activity.compose.content"

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val registry = SaveableStateRegistry(savedState?.getSerializable(SAVED_CONTENT) as Map<String, List<Any?>>?) { true }
    stateSavers += { it.putSerializable(SAVED_CONTENT, HashMap(registry.performSave())) }
    ComposeHost.attach(this) { CompositionLocalProvider(LocalSaveableStateRegistry provides registry, content) }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) ComposeHost.detach(this)
    })
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val callback = remember { object : OnBackPressedCallback(enabled) { override fun handleOnBackPressed() = currentOnBack.value() } }
    SideEffect { callback.isEnabled = enabled }
    // Here a context that is not a ComponentActivity just leaves the callback unregistered, where
    // androidx's BackHandler fails without an OnBackPressedDispatcherOwner; the callback is also
    // not tied to the lifecycle's started state.
    val activity = LocalContext.current as? ComponentActivity
    DisposableEffect(activity) {
        activity?.backCallbacks?.add(callback)
        onDispose { activity?.backCallbacks?.remove(callback) }
    }
}
