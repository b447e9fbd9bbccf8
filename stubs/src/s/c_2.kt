// Stand-in for animation's colour-to-vector conversion (under the short name s.c_2; p its instance), as
// app/ui/material/TextFieldKt.java uses it: Color.VectorConverter's convertToVector on a boxed colour.
package s

import androidx.compose.animation.VectorConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces

class c_2 private constructor() : Function1<Any?, Any?> {
    private val toVector = Color.VectorConverter(ColorSpaces.Srgb).convertToVector

    override fun invoke(color: Any?): Any? = toVector(q0.p_2.decode(color))

    companion object {
        @JvmField val p = c_2()
    }
}
