// Stand-in for the Kotlin collections holder (obfuscated k5.l_2), forwarding to kotlin.collections:
// q0(a, b) = a + b, e0(i) = i.distinct().
package k5

object l_2 {
    @JvmStatic fun q0(a: Collection<*>, b: Iterable<*>): List<Any?> = a + b
    @JvmStatic fun e0(i: Iterable<*>): List<Any?> = i.distinct()
}
