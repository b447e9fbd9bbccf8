// Stand-in for GraphicsLayerScope under its short name (q0.D_2): wraps the real scope;
// f = scaleX, g = scaleY, b = alpha.
package q0

import androidx.compose.ui.graphics.GraphicsLayerScope

class D_2(@JvmField val real: GraphicsLayerScope) {
    fun f(value: Float) { real.scaleX = value }
    fun g(value: Float) { real.scaleY = value }
    fun b(value: Float) { real.alpha = value }
}
