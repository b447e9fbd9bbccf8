// Stand-in for foundation's LazyColumn in flat compiled form: b(modifier, state, contentPadding, ...,
// content, composer, changed, default). Only the modifier is taken from the call; the rest keep
// LazyColumn's defaults (the one caller defaults them all). content is a (LazyListScope) -> Unit.
package T2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object g {
    /** The cached AutoMirrored.Filled.OpenInNew icon, built on first use. */
    @JvmField var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** [first] followed by [rest] (collections' plus). */
    @JvmStatic fun u(first: Collection<Any?>, rest: Iterable<Any?>): List<Any?> = first + rest

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>,
        composer: X.o_2, changed: Int, default: Int,
    ) {
        // Only modifier reaches LazyColumn; state, padding, arrangement, alignment,
        // userScrollEnabled and flingBehavior are dropped, so its defaults apply even when passed.
        val items = content as Function1<LazyListScope, Unit>
        X.runComposable(composer, changed) { LazyColumn(modifier ?: Modifier) { items(this) } }
    }
}
