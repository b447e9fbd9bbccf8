// Stand-in for the merged lambda class of Compose's text-link styling (internal to foundation), kind 4:
// the annotation mapper of replaceStyle, which gives the link's own style range the merged style.
package app.lifecycle

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

class MultiCaptureLambda(val kind: Int, val found: kotlin.jvm.internal.Ref.ObjectRef<Any?>, val link: AnnotatedString.Range<*>, val style: SpanStyle?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val range = p1 as AnnotatedString.Range<*>
        // The style range that follows the link annotation over the same bounds takes the merged style.
        val replace = found.element == true && style != null && range.item is SpanStyle &&
            range.start == link.start && range.end == link.end
        found.element = range == link
        return if (replace) AnnotatedString.Range(style!!, range.start, range.end, range.tag) else range
    }
}
