// Stand-in for Alignment.Companion. The fields follow the Companion's declaration order from l to z.
package j0

import androidx.compose.ui.Alignment

object c_2 {
    @JvmField val l: Alignment = Alignment.TopStart
    @JvmField val p: Alignment = Alignment.Center
    @JvmField val r: Alignment = Alignment.BottomStart
    @JvmField val s: Alignment = Alignment.BottomCenter
    @JvmField val u: Alignment.Vertical = Alignment.Top
    @JvmField val v: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val x: Alignment.Horizontal = Alignment.Start
    @JvmField val y: Alignment.Horizontal = Alignment.CenterHorizontally
}
