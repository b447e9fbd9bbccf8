// Stand-ins for a foundation scroll/drag node as app/ads/CoroutineBody.kt cases 27 and 28 reach it
// (obfuscated w.*): l_2 holds the in-progress flag [d], the handler [c] and the state [b]; Z_2 the scope
// handed to the block; C_2 a suspend source called with an action; H_2 its target.
package w

class l_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: androidx.compose.runtime.MutableState<Boolean>)

typealias Z_2 = Any
typealias C_2 = Function2<Any?, Any?, Any?>
typealias H_2 = Any
