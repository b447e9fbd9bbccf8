// Stand-in for a flow operator lambda class (under the short name V3.i_2). Kind 11 (the feed hint's pager pages):
// the pages after the one on screen, so the flow's first value is the first page change.
package V3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

@Suppress("UNUSED_PARAMETER")
class i_2(kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> by upstream.drop(1)
