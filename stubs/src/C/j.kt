package C

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import f0.d_2
import f0.typed

/**
 * Stand-in for LazyListScope as compiled-form list content sees it: wraps the real scope (the
 * caller hands it in) and forwards item (n, with the $default mask) and items (o) to it.
 */
class j(val real: LazyListScope) {
    /** items(count, key, contentType, itemContent). */
    fun o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: d_2) =
        real.items(count, key, contentType, content.typed<@Composable LazyItemScope.(Int) -> Unit>())

    /**
     * n ignores mask: key passes as given even where a default mask bit would null it, and content
     * type is null.
     */
    companion object {
        /** item(key, contentType, content) with the $default mask (2: no content type). */
        @JvmStatic fun n(receiver: j, key: Any?, content: d_2, mask: Int) =
            receiver.real.item(key, null, content.typed<@Composable LazyItemScope.() -> Unit>())

        /** items(count, key, content): [key] is given each index. */
        @JvmStatic fun p(receiver: j, count: Int, key: (Any?) -> Any, content: d_2) =
            receiver.real.items(count, { index: Int -> key(index) }, { null }, content.typed<@Composable LazyItemScope.(Int) -> Unit>())
    }
}
