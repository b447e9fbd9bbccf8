// Stand-in for Compose foundation's TextLinkScope (internal) as DispatchLambda kinds 11 and 12 and
// CleanupAction kind 3 reach it: the text, its layout, the annotators and visibleRange (the part of a
// link range that the layout shows).
package app.arena

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import app.richtext.TextCache

class Player(@JvmField val text: AnnotatedString) {
    @JvmField val layoutState = mutableStateOf<TextCache?>(null)
    @JvmField val callbacks = mutableStateListOf<(Any?) -> Any?>()

    companion object {
        /** [range] cut to the text the layout shows; null when none of it shows. */
        fun visibleRange(range: AnnotatedString.Range<*>, layout: TextCache): AnnotatedString.Range<*>? {
            val real = layout.real
            val shown = real.getLineEnd(real.lineCount - 1, visibleEnd = true)
            if (range.start >= shown) return null
            return AnnotatedString.Range(range.item, range.start, minOf(range.end, shown), range.tag)
        }
    }
}
