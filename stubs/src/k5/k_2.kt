// Stand-in for the Kotlin arrays holder (under the short name k5.k_2), forwarding to kotlin.collections:
// T(array) = asList.
package k5

object k_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun T(elements: Array<out Any?>): List<Any> = elements.asList() as List<Any>
}
