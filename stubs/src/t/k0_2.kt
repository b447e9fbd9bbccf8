// Stand-in for animation's converters holder (under the short name t.k0_2): a = Float.VectorConverter.
package t

import androidx.compose.animation.core.VectorConverter

object k0_2 {
    @JvmField val a = j0_2(Float.VectorConverter.convertToVector, Float.VectorConverter.convertFromVector)
}
