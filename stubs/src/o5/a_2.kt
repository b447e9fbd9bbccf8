// Stand-in for kotlin.coroutines.intrinsics (COROUTINE_SUSPENDED marker).
package o5

object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
