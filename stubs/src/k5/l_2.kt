// Stand-in for the Kotlin collections holder (under the short name k5.l_2), forwarding to kotlin.collections:
// m0(items, separator, prefix, postfix, transform, default) = joinToString.
package k5

@Suppress("UNCHECKED_CAST")
object l_2 {
    /**
     * The default mask is ignored; a null prefix or postfix gives empty text.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun m0(items: Iterable<Any?>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?,
        transform: Function1<*, *>?, default: Int): String =
        items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform?.let { t -> { (t as (Any?) -> Any?)(it).toString() } })
}
