// Stand-in for a foundation scroll/drag node as app/ads/CoroutineBody.kt cases 27 and 28 reach it
// (under the short name w.l_2): it holds the in-progress flag [d], the handler [c] and the state [b].
package w

class l_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: androidx.compose.runtime.MutableState<Boolean>)
