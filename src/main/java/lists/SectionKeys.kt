/*
 * Builds item keys from a prefix and a tournament id.
 */
package lists

import app.tournament.Tournament

/** Keys of a list section's items: kind 4 is the section's [prefix] and the tournament id. */
class SectionKeys(val prefix: String, val kind: Int) : (Any?) -> Any {
    /**
     * E.g. prefix live and id 42 give live-42; non-Tournament items throw.
     */
    override fun invoke(item: Any?): Any = prefix + "-" + (item as Tournament).id
}
