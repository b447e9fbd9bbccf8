// Stand-in for Compose's LinkAnnotation as DispatchLambda kind 11 reaches it: styles() with base, focused,
// hovered and pressed styles.
package app.richtext

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

class LinkItem(@JvmField val real: LinkAnnotation) {
    fun styles(): Styles? = real.styles?.let { Styles(it) }

    class Styles(real: TextLinkStyles) {
        @JvmField val base: SpanStyle? = real.style
        @JvmField val focused: SpanStyle? = real.focusedStyle
        @JvmField val hovered: SpanStyle? = real.hoveredStyle
        @JvmField val pressed: SpanStyle? = real.pressedStyle
    }
}
