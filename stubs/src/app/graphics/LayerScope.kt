// Stand-in for Compose's GraphicsLayerScope with its setters in Java spelling (shape, clip, scale, packed
// transform origin) and its size packed.
package app.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density

class LayerScope(@JvmField val real: GraphicsLayerScope) : Density by real {
    val size: Long get() = real.size.packedValue

    fun setShape(shape: Shape) { real.shape = shape }
    fun setClip(clip: Boolean) { real.clip = clip }
    fun setScaleX(scale: Float) { real.scaleX = scale }
    fun setScaleY(scale: Float) { real.scaleY = scale }
    fun setTransformOrigin(origin: Long) {
        real.transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
    }
}
