// Stand-ins for compose-ui's PathNode classes under their obfuscated names: n_2 = MoveTo, m_2 = LineTo,
// u_2 = RelativeLineTo; j.c = Close.
package w0

import androidx.compose.ui.graphics.vector.PathNode

typealias n_2 = PathNode.MoveTo
typealias m_2 = PathNode.LineTo
typealias u_2 = PathNode.RelativeLineTo

object j {
    @JvmField val c: PathNode = PathNode.Close
}
