// Stand-in for the RoundedCornerShape holder: a = CircleShape (field form and a() form), b(dp) = RoundedCornerShape(dp).
package I

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape
    @JvmStatic fun a(): RoundedCornerShape = CircleShape
    @JvmStatic fun b(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
    @JvmStatic fun b(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
