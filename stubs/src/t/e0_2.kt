// Stand-in for a foundation lambda class (under the short name t.e0_2). Kind 8, the cancellation handler of a
// bring-into-view request: drops the request [b] from the queue [a]. Kind 9, a drag node's handler built
// from its scope, is a foundation body that no job reaches; it is not rebuilt here.
package t

class e0_2(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (a as G.g.Queue).l.remove(b)
            else -> throw UnsupportedOperationException("internal handler of Compose foundation")
        }
    }
}
