// Stand-in for the merged lambda class that runs a list of blocks on a scope, kind 0.
package app.observers

class ObserverList(val kind: Int, val blocks: ArrayList<Any?>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        for (block in blocks) (block as (Any?) -> Any?).invoke(scope)
    }
}
