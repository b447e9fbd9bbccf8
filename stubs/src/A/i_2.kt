// Stand-in for the Arrangement object. Fields judged from use: c is a Column's (vertical)
// arrangement, a/d/f a Row's (horizontal) one. Declaration order Start, End, Top, (Bottom unused),
// Center, SpaceEvenly, SpaceBetween gives a, b, c, d, e, f: d = Center and f = SpaceBetween are guesses
// from the rows that use them (a centred play/footer row; a clickable row with a trailing chevron).
package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object i_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val d: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    /** spacedBy(space.dp) */
    @JvmStatic fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
