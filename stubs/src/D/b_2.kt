// Stand-in for the boxed GridItemSpan (obfuscated D.b_2): b_2(packed) is GridItemSpan(packed), the
// line span in its low bits.
package D

import androidx.compose.foundation.lazy.grid.GridItemSpan

fun b_2(packed: Long): GridItemSpan = GridItemSpan(packed.toInt())
