/*
 * Passes the same scale to both f and g on the D_2 receiver, and alphaState's value, cast to
 * Number, to b as a Float.
 */
package app.tournament.ui

import androidx.compose.runtime.State
import q0.D_2

class GraphicsLayerLambda(
    val scale: Float,
    val alphaState: State<*>,
) : (D_2) -> Unit {
    override fun invoke(graphicsLayer: D_2) {
        graphicsLayer.f(scale)
        graphicsLayer.g(scale)
        graphicsLayer.b((alphaState.value as Number).toFloat())
    }
}
