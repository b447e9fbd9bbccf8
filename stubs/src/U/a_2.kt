// Stand-ins for Compose ui pointer-input names (under the short name U.*): a_2 the cancellation that ends a
// pointer-input scope; m_2 a node with its state n.
package U

import java.util.concurrent.CancellationException

class a_2 : CancellationException("pointer input scope ended")

interface m_2 {
    val n: Any?
}
