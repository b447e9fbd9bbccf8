// Stand-in for kotlin.NoWhenBranchMatchedException (the exhaustive-when throw); F4.q_2() and F4.q_2(0, 0).
package F4

class q_2(message: String? = null, cause: Throwable? = null) : NoWhenBranchMatchedException(message, cause) {
    @Suppress("UNUSED_PARAMETER")
    constructor(a: Int, b: Int) : this()
}
