// The obfuscated member names that app/settings/SuspendTask.kt calls on library types, forwarding to the
// real members: LifecycleOwner.h() = lifecycle; Lifecycle.a/f = addObserver/removeObserver, d =
// currentState; Recomposer.a = effectCoroutineContext.
package app.settings

import androidx.compose.runtime.Recomposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext

internal fun LifecycleOwner.h(): Lifecycle = lifecycle

internal fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

internal fun Lifecycle.f(observer: LifecycleObserver) = removeObserver(observer)

internal val Lifecycle.d: Lifecycle.State get() = currentState

internal val Recomposer.a: CoroutineContext get() = effectCoroutineContext
