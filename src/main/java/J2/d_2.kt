/*
 * Adapts a one-argument play callback into a no-argument action that passes the captured game.
 */
package J2

/** Kind 17: the premium page's play click, onPlay(game). */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun d_2(kind: Int, onPlay: y5.c_2<*, *>, game: Any?): y5.a_2<Any?> = object : y5.a_2<Any?> {
    override fun invoke(): Any? = (onPlay as (Any?) -> Any?)(game)
}
