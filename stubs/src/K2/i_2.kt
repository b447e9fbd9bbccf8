// Stand-ins for coil-compose's async image painter (under the short name K2.*; coil is not served), as
// app/ads/CoroutineBody.kt case 4 reads it: the node's handler [A] (a(imageLoader, request)), its filter
// quality [z], j(node, request, handled) = the request to run and k(node, state) = publish the state; the
// input c_2 (loader a, request b); the states h_2: g (success) and e_2 (error).
package K2

import kotlin.coroutines.Continuation

abstract class i_2 {
    abstract val A: Handler?
    abstract val z: Int
    abstract fun request(request: Any?, handled: Boolean): X2.g
    abstract fun update(state: h_2)

    interface Handler {
        fun a(imageLoader: Any?, request: X2.g, completion: Continuation<Any?>): Any?
    }

    companion object {
        @JvmStatic fun j(node: i_2, request: Any?, handled: Boolean): X2.g = node.request(request, handled)
        @JvmStatic fun k(node: i_2, state: h_2) = node.update(state)
    }
}

class c_2(@JvmField val a: Any?, @JvmField val b: Any?)

open class h_2

class g(@JvmField val painter: Any?, @JvmField val result: X2.j) : h_2()

class e_2(@JvmField val painter: Any?, @JvmField val result: X2.j) : h_2()
