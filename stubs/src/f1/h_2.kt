// Stand-in for the DpSize helpers (obfuscated f1.h_2): b(packed) = DpSize(packed).height in dp.
package f1

object h_2 {
    @JvmStatic fun b(packed: Long): Float = Float.fromBits(packed.toInt())
}
