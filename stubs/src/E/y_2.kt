// Stand-in for InfiniteTransition's frame callback (internal to Compose animation, under the short name E.y_2). No
// job reaches ActionCoroutine's frame-loop case, so its body is not rebuilt here.
package E

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun y_2(vararg captured: Any?): (Long) -> Unit = {
    throw UnsupportedOperationException("internal frame callback of InfiniteTransition")
}
