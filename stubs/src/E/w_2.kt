// Stand-in for the restart lambda of app/arena/SpanContent.kt's inlineChildren (under the short name E.w_2; kind 1):
// recomposition runs inlineChildren again with the same arguments and changed | 1.
package E

import androidx.compose.ui.text.AnnotatedString
import app.arena.SpanContent

@Suppress("UNCHECKED_CAST")
class w_2(private val changed: Int, private val kind: Int, private val text: Any?, private val contents: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        SpanContent.inlineChildren(text as AnnotatedString, contents as List<*>, composer as X.o_2, X.b_2.B(changed or 1))
        return Unit
    }
}
