package p5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: the files' suspend lambdas extend it
 * with (arity, completion), override d(value, completion) = create and h(result) = invokeSuspend,
 * and run as `d(receiver, completion).h(Unit)`. Each instance is its own continuation: a resume
 * runs h again and hands the outcome to the completion unless h suspended once more.
 */
abstract class i_2(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    /** create: a fresh instance bound to [completion]. */
    abstract fun d(value: Any?, completion: n5.c_2): n5.c_2

    /** invokeSuspend: [result] is the resumed value or a failed Result. */
    abstract fun h(result: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = h(result.fold({ it }, { h4.a_2.p(it) }))
            if (value === o5.a_2.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
