// Stand-in for the Size holder: b = width and a = height of a packed Size (Long).
package f1

object h_2 {
    @JvmStatic fun b(size: Long): Float = Float.fromBits((size ushr 32).toInt())
    @JvmStatic fun a(size: Long): Float = Float.fromBits(size.toInt())
}
