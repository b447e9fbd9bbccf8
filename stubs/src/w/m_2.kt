// Stand-in for the drag events of DragGestureNode (internal to Compose foundation).
package w

class m_2 private constructor() {
    companion object {
        /** DragCancelled. */
        @JvmField val a = m_2()
    }
}
