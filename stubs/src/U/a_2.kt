// Stand-ins for Compose ui pointer-input names (obfuscated U.*): a_2 the cancellation that ends a
// pointer-input scope; u_2 and l_2 the scopes handed to gesture handlers; m_2 a node with its state n.
package U

import java.util.concurrent.CancellationException

class a_2 : CancellationException("pointer input scope ended")

typealias u_2 = kotlinx.coroutines.CoroutineScope
typealias l_2 = kotlinx.coroutines.CoroutineScope

interface m_2 {
    val n: Any?
}
