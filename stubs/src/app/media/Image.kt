// Stand-in for coil's Image (coil is not served here), as app/media/BitmapImage.kt implements it: its
// size in pixels and bytes, whether it may be shared, and drawing it on a Canvas.
package app.media

import android.graphics.Canvas

interface Image {
    val width: Int
    val height: Int
    val size: Long
    val isShareable: Boolean
    fun draw(canvas: Canvas)
}
