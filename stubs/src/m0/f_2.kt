// Stand-in for animation's vector-to-colour conversion (under the short name m0.f_2, kind 6), as
// app/ui/material/TextFieldKt.java builds it: Color.VectorConverter(colorSpace).convertFromVector, boxed as q0.p_2.
package m0

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

@Suppress("UNUSED_PARAMETER")
class f_2(kind: Int, colorSpace: ColorSpace) : Function1<Any?, Any?> {
    private val fromVector = Color.VectorConverter(colorSpace).convertFromVector

    override fun invoke(vector: Any?): Any? = q0.p_2(q0.p_2.raw(fromVector(vector as AnimationVector4D)))
}
