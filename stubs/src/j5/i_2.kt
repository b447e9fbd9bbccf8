@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stand-in for kotlin.Result's box (under the short name j5.i_2): a raw value or failure as the real Result.
package j5

fun i_2(value: Any?): Result<Any?> = Result(value)
