// Invented name for material3 Text in compiled (flat) form: forwards to T.a1_2.b.
package app.material

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextWidgets {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: X.o_2, changed: Int, changed1: Int, default: Int,
    ) = T.a1_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}
