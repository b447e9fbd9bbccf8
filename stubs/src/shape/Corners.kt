// Stand-in for RoundedCornerShape(dp) as compiled-form code names it (forwards to I.e_2).
package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object Corners {
    @JvmStatic fun rounded(radius: Float): RoundedCornerShape = I.e_2.b(radius)
}
