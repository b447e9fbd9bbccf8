// Stand-in for kotlin.Pair (final, so not extendable): l = first, m = second. toPair() gives the real one.
package j5

class f_2<out A, out B>(@JvmField val l: A, @JvmField val m: B) : java.io.Serializable {
    fun toPair(): Pair<A, B> = Pair(l, m)
    override fun equals(other: Any?) = other is f_2<*, *> && other.l == l && other.m == m
    override fun hashCode() = (l?.hashCode() ?: 0) * 31 + (m?.hashCode() ?: 0)
    override fun toString() = "($l, $m)"
}
