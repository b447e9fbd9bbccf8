// Stand-in for Composer.Companion: empty is the marker of an unset remembered slot (X.k_2.a).
package runtime

object Composers {
    @JvmField val empty: Any = X.k_2.a
}
