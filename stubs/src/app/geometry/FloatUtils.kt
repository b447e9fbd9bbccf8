// Stand-in for Size's height of a packed Size.
package app.geometry

object FloatUtils {
    fun height(size: Long): Float = f1.h_2.a(size)
}
