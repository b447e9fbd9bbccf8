// Stand-in for foundation's item-content lambda of LazyGridScope.item (kind 1): a one-item
// interval's content, which draws [content] (a composable lambda of the item scope).
package C

class i_2(val kind: Int, val content: Any) : (Any?, Int, X.o_2, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: X.o_2, changed: Int) {
        (content as f0.d_2).invoke(scope, composer, changed)
    }
}
