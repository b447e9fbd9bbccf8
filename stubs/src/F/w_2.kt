// Stand-in for the content-type lambda of foundation's LazyListScope.items(list) (under the short name F.w_2):
// the default content type of every item of [items] is null.
package F

class w_2(@JvmField val kind: Int, @JvmField val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
