// Stand-in for a lambda class reading a pager (under the short name F5.m_2): kind 7 = the pager's current page.
package F5

@Suppress("UNUSED_PARAMETER")
class m_2(private val kind: Int, private val pager: androidx.compose.foundation.pager.PagerState) : () -> Any? {
    override fun invoke(): Any? = pager.currentPage
}
