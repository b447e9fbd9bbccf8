// Stand-in holder: a = AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label,
// contentKey, content) in flat compiled form, with the caller's changed flags and $default mask;
// content is a compiled-form lambda (f0.d_2), transitionSpec a (AnimatedContentTransitionScope) -> ContentTransform.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import f0.typed

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Function1<*, *>?, contentAlignment: Alignment?, label: String,
        contentKey: Function1<*, *>?, content: f0.d_2, composer: X.o_2, changed: Int, default: Int,
    ) {
        val spec = transitionSpec as (AnimatedContentTransitionScope<Any?>.() -> ContentTransform)?
        val body: @Composable AnimatedContentScope.(Any?) -> Unit = content.typed()
        val key = contentKey as ((Any?) -> Any?)?
        X.runComposable(composer, changed) {
            AnimatedContent(
                targetState, modifier ?: Modifier,
                spec ?: { (fadeIn() + scaleIn(initialScale = 0.92f)) togetherWith fadeOut() },
                contentAlignment ?: Alignment.TopStart, label, key ?: { it }, body,
            )
        }
    }
}
