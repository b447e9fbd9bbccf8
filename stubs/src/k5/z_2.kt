// Stand-in for the Kotlin sets holder (under the short name k5.z_2), forwarding to kotlin.collections:
// N(set, element) = set - element.
package k5

object z_2 {
    @JvmStatic fun <T> N(set: Set<T>, element: T): Set<T> = set - element
}
