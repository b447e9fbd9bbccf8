// Stand-in for the text toolbar's menu actions (under the short name N.K_2): kind 0 (on an empty selection), 1 copy,
// 2 cut, 3 paste, 4 select all of the text selection manager. Only the platform toolbar that no job shows
// calls them; they are not rebuilt here.
package N

class K_2(private val manager: M_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        throw UnsupportedOperationException("text toolbar action $kind")
    }
}
