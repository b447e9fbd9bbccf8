// Stand-in for foundation's content-type lambda of LazyGridScope.item: every index has [value].
package D

class n_2(val kind: Int, val value: Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = value
}
