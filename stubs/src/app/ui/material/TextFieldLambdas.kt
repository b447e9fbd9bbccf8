// Stand-in for material3's text field transition specs, as app/ui/material/TextFieldKt.java calls them:
// placeholderSpec.a(segment, composer, changed) is the placeholder's fade, waiting for the label's 150 ms move
// when the field takes focus.
package app.ui.material

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween

object TextFieldLambdas {
    @JvmField val placeholderSpec: y5.f_2<Any?, Any?, Any?, Any?> = object : y5.f_2<Any?, Any?, Any?, Any?> {
        override fun a(segment: Any?, composer: Any?, changed: Any?): Any? =
            if ((segment as Transition.Segment<*>).targetState == TextFieldInputState.Focused) tween<Float>(150, 150) else tween<Float>(150)
    }
}
