// Stand-in for Compose's TextLayoutResult as DispatchLambda kind 12 reaches it: paragraphs.lineOf,
// pathForRange (a path with a packed-offset translate) and boundingBox.
package app.richtext

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextLayoutResult

class TextCache(@JvmField val real: TextLayoutResult) {
    @JvmField val paragraphs = Paragraphs()

    inner class Paragraphs {
        fun lineOf(offset: Int): Int = real.multiParagraph.getLineForOffset(offset)
    }

    fun pathForRange(start: Int, end: Int): PathRef = PathRef(real.getPathForRange(start, end))

    fun boundingBox(offset: Int): Rect = real.getBoundingBox(offset)

    class PathRef(@JvmField val real: Path) {
        fun translate(offset: Long) =
            real.translate(Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())))
    }
}
