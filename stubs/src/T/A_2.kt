// Stand-in for material3's LocalContentColor holder (under the short name T.A_2): a.a(color) = LocalContentColor provides
// color (raw Long, boxed q0.p_2 or Color), as app/ui/material/TextFieldKt.java passes it to X.b_2.a.
package T

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

object A_2 {
    @JvmField val a = ContentColor()

    class ContentColor {
        fun a(color: Any?): ProvidedValue<Color> = LocalContentColor provides q0.p_2.decode(color)
    }
}
