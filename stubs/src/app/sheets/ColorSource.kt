// Stand-in for Compose's ColorProducer: color() = the produced Color's value.
package app.sheets

import androidx.compose.ui.graphics.ColorProducer

class ColorSource(@JvmField val real: ColorProducer) {
    fun color(): ULong = real.invoke().value
}
