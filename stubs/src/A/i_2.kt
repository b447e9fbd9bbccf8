// Stand-in for the Arrangement object. Fields judged from use: c is a Column's (vertical)
// arrangement, a/d a Row's (horizontal) one. Declaration order Start, End, Top, (Bottom unused),
// Center, SpaceEvenly, SpaceBetween gives a, b, c, d, e, f: d = Center is a guess
// from the rows that use it (a centred play/footer row).
package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    /** spacedBy(space.dp) */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
