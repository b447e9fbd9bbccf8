// Stand-in for a foundation suspend helper (under the short name J.Z_2): v(manager) awaits a text selection
// manager's value; a foundation body that no job reaches, not rebuilt here.
package J

import kotlin.coroutines.Continuation

object Z_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun v(manager: N.M_2, completion: Continuation<Any?>): Any? =
        throw UnsupportedOperationException("internal helper of Compose foundation")
}
