// Stand-in for Kotlin's empty list (obfuscated k5.s_2): l = emptyList().
package k5

object s_2 {
    @JvmField val l: List<Nothing> = emptyList()
}
