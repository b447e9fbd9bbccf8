// Stand-in for AnnotatedString.Builder's mutable range (internal to Compose ui-text): toRange(end) with
// Int.MIN_VALUE for the range's own end.
package app.richtext

import androidx.compose.ui.text.AnnotatedString

class TextSpanEntry(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int, @JvmField val tag: String) {
    fun toRange(defaultEnd: Int): AnnotatedString.Range<Any?> =
        AnnotatedString.Range(item, start, if (end == Int.MIN_VALUE) defaultEnd else end, tag)
}
