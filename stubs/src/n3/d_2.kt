// Stand-in for the Brush companion holder: g(stops) = Brush.verticalGradient(vararg colorStops).
// (app/tabs/TabSession.kt also constructs n3.d_2(2): R8 merged that unrelated class here; its meaning
// is not determined and only the Int is kept.)
// Stops arrive as kotlin.Pair or j5.f_2 of (Float, colour), spread or as one array.
package n3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class d_2(@JvmField val tag: Int) {
  companion object {
    @JvmStatic fun g(vararg stops: Any?): Brush {
        val flat = stops.flatMap { if (it is Array<*>) it.asList() else listOf(it) }
        val pairs: Array<Pair<Float, Color>> = flat.map { s ->
            when (s) {
                is Pair<*, *> -> (s.first as Number).toFloat() to q0.p_2.decode(s.second)
                is j5.f_2<*, *> -> (s.l as Number).toFloat() to q0.p_2.decode(s.m)
                else -> error("not a colour stop: $s")
            }
        }.toTypedArray()
        return Brush.verticalGradient(*pairs)
    }
  }
}
