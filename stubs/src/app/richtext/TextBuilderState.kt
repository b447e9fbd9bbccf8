// Stand-in for AnnotatedString.Builder (its annotation list is internal to Compose ui-text): the text's
// span and paragraph styles as ranges, and build() with the ranges as they now are.
package app.richtext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

class TextBuilderState(private val text: AnnotatedString) {
    /**
     * Only style ranges are kept, so build drops links and string annotations, which
     * AnnotatedString.Builder keeps.
     */
    @JvmField val ranges: MutableList<Any?> =
        (text.spanStyles + text.paragraphStyles).mapTo(ArrayList()) { TextSpanEntry(it.item, it.start, it.end, it.tag) }

    fun build(): AnnotatedString = AnnotatedString.Builder(text.text).run {
        for (entry in ranges) {
            val range = entry as TextSpanEntry
            when (val item = range.item) {
                is SpanStyle -> addStyle(item, range.start, range.end)
                is ParagraphStyle -> addStyle(item, range.start, range.end)
            }
        }
        toAnnotatedString()
    }
}
