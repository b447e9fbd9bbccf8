// Stand-in for coil's image loader as app/ads/CoroutineBody.kt cases 3 and 4 reach it (under the short name
// J2.u_2; coil is not served): its options [a] (c: the lazily made coroutine context) and b(request) =
// execute.
package J2

import kotlin.coroutines.Continuation

interface u_2 {
    val a: Options

    fun b(request: X2.g, completion: Continuation<Any?>): Any?

    interface Options {
        val c: Lazy<*>
    }
}
