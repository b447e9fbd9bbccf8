// Stand-in for the TextRange holder, on packed ranges (start in the high 32 bits):
// b = collapsed, c = length, d = max.
package T0

object K_2 {
    @JvmStatic fun b(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
    @JvmStatic fun c(range: Long): Int = kotlin.math.abs(range.toInt() - (range shr 32).toInt())
    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
