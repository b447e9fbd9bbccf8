// Stand-in for material3's text field container lambda (under the short name T.b_2, kind 2), as
// app/ui/material/TextFieldKt.java builds it: the container content in a box that passes its size on.
package T

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

@Suppress("UNUSED_PARAMETER")
class b_2(private val content: Any, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val inner: @Composable () -> Unit = slot(content)
        X.runComposable(composer as X.o_2, changed as Int) { Box(propagateMinConstraints = true) { inner() } }
        return Unit
    }
}
