// Stand-in for a gesture node's scope internal to Compose foundation (under the short name w.G0_2), a type that
// ActionCoroutine's library case 19 hands on; no member of it is called.
package w

abstract class G0_2
