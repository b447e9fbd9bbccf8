package X

/**
 * Stand-in for the key lambda of LazyListScope.items(list, key): the key of item [index] is
 * [selector] applied to it (the id is the compiled lambda's kind; only the list form is used).
 */
class q0_2(val id: Int, val selector: (Any?) -> Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(items[index])
}
