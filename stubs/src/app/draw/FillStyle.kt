// Stand-in for Compose's Fill draw style.
package app.draw

import androidx.compose.ui.graphics.drawscope.Fill

object FillStyle {
    @JvmField val instance: Fill = Fill
}
