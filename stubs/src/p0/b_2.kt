// Stand-in for the boxed Offset (a = the offset).
package p0

import androidx.compose.ui.geometry.Offset

class b_2(val a: Offset)
