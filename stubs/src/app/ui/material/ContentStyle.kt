// Stand-in for material3's content colour and text style provider, as app/ui/material/TextFieldKt.java calls
// it: provide(color, style, content, composer, changed) runs content with LocalContentColor = color and
// LocalTextStyle merged with style.
package app.ui.material

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.TextStyle

object ContentStyle {
    @JvmStatic fun provide(color: Long, style: TextStyle, content: Any, composer: X.o_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val inner = f0.d_2.adapt(content) as Function2<androidx.compose.runtime.Composer, Int, Unit>
        X.runComposable(composer, changed) {
            CompositionLocalProvider(
                LocalContentColor provides q0.p_2.decode(color),
                LocalTextStyle provides LocalTextStyle.current.merge(style),
            ) { inner.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
    }
}
