// Stand-in for okio's Path (under the short name e6.u_2): the served okio Path, its parent as c(), ordered as okio orders paths.
package e6

class u_2(@JvmField val path: okio.Path) : Comparable<u_2> {
    /** parent */
    fun c(): u_2? = path.parent?.let(::u_2)
    override fun compareTo(other: u_2): Int = path.compareTo(other.path)
}
