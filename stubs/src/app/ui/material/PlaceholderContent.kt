// Stand-in for material3's decorated placeholder lambda, as app/ui/material/TextFieldKt.java builds it: the
// placeholder drawn at the animated alpha in its colour and style (TextFieldKt.access$StyledDecorationBox).
package app.ui.material

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle

class PlaceholderContent(
    private val fade: t.b0_2, private val color: Long, private val style: TextStyle, private val content: y5.e_2<*, *, *>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as X.o_2, changed as Int) {
            Box(Modifier.graphicsLayer { alpha = fade.s.value as Float }) {
                TextFieldKt.`access$StyledDecorationBox`(color, style, content, X.o_2.wrap(currentComposer), 0)
            }
        }
        return Unit
    }
}
