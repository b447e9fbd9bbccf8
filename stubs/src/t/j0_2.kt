// Stand-in for animation's TwoWayConverter implementation (under the short name t.j0_2), built from its two functions.
package t

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

@Suppress("UNCHECKED_CAST")
class j0_2(toVector: Function1<*, *>, fromVector: Function1<*, *>) : TwoWayConverter<Any?, AnimationVector> {
    override val convertToVector = toVector as (Any?) -> AnimationVector
    override val convertFromVector = fromVector as (AnimationVector) -> Any?
}
