// Stand-in for Compose's Animatable as the files reach it (under the short name t.c_2), forwarding to the real one:
// e = its value as State, c(target, spec) = animateTo, d() = value.
package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State

class c_2(@JvmField val real: Animatable<Any?, AnimationVector>) {
    val e: State<Any?> get() = real.asState()
    suspend fun c(target: Any?, spec: AnimationSpec<Any?>) = real.animateTo(target, spec)
    fun d(): Any? = real.value
}
