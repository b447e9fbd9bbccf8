// Stand-in for compose-ui's SolidColor under its short name: I_2(raw colour) is a SolidColor brush.
package q0

import androidx.compose.ui.graphics.SolidColor

fun I_2(color: Long): SolidColor = SolidColor(p_2.decode(color))
