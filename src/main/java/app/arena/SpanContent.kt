/*
 * Composes the inline content of an annotated string. Each range in the list becomes its own
 * layout node, and the function at the range's item receives the matching slice of the text.
 * Change bits for the two inputs are merged into a dirty mask that decides whether the loop runs
 * or composer.R skips it. After either path, the current scope is given an E.w_2 built from the
 * same arguments.
 */
package app.arena

import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.internal.ads.B3_2

abstract class SpanContent {

    companion object {
        @JvmField
        val emptyContent: j5.f_2<*, *> = emptyList<Nothing>().let { empty -> j5.f_2(empty, empty) }

        // Lays out each inline content range of the text as its own node.
        @JvmStatic
        fun inlineChildren(text: AnnotatedString, inlineContents: List<*>, composer: X.o_2, changed: Int) {
            composer.Y(-1794596951)
            var dirty: Int
            // If bits 6 of changed are clear, composer.g is asked about the text and sets bit 4 or
            // bit 2; bits 0x30 do the same for the list, setting 32 or 16.
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(inlineContents)) 32 else 16)
            }
            // Worked example: with changed 0 and both inputs reported unchanged, dirty is 2 or 16,
            // which is 18. Then (18 and 0x13) equals 18, so the second argument is false.
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val size = inlineContents.size
                for (index in 0 until size) {
                    // Every element must be an AnnotatedString.Range whose item is a y5.f_2
                    // function, or the casts fail.
                    val range = inlineContents[index] as AnnotatedString.Range<*>
                    val content = range.item as y5.f_2<Any?, Any?, Any?, Any?>
                    val start = range.start
                    val end = range.end
                    val measurePolicy = InlineChildrenPolicy.instance
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val modifier = j0.a_2.c(composer, j0.m_2.b)
                    val constructor = I0.j.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, measurePolicy, I0.j.f)
                    X.b_2.y(composer, localMap, I0.j.e)
                    val setCompositeKeyHash = I0.j.g
                    // The hash is written on the composer.O path, and also whenever composer.L()
                    // differs from the hash read before the node started.
                    if (composer.O || composer.L() != compositeKeyHash) {
                        B3_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    X.b_2.y(composer, modifier, I0.j.d)
                    // The end index is exclusive, so a range from 3 to 7 passes four characters.
                    content.a(text.subSequence(start, end).text, composer, 0)
                    composer.p(true)
                }
            } else {
                composer.R()
            }
            val scope = composer.t()
            if (scope != null) {
                // Nothing is stored when composer.t() returns null.
                scope.d = E.w_2(changed, 1, text, inlineContents)
            }
        }
    }
}
