/*
 * Builds the tag formatter, which prefixes any value with "#"; kind is ignored.
 */
package app.comments

/** Kind 5: a premium game's tag as shown, "#tag". */
@Suppress("UNUSED_PARAMETER")
fun hashTagTransform(kind: Int): y5.c_2<Any?, CharSequence> = object : y5.c_2<Any?, CharSequence> {
    override fun invoke(tag: Any?): CharSequence = "#$tag"
}
