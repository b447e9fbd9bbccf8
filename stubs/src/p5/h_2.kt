// Stand-in for kotlin.coroutines.jvm.internal.RestrictedSuspendLambda: the base of the files' two-argument
// suspend lambdas over a restricted scope (AwaitPointerEventScope); they override h(result) =
// invokeSuspend and d(value, completion) = create. Kotlin, since Kotlin reads a Java method whose last
// parameter is a Continuation as a suspend function.
package p5

import kotlin.coroutines.Continuation

abstract class h_2(completion: Continuation<Any?>?) : RestrictedLambdaBase(2, completion) {
    /** invokeSuspend, with the raw result (a failure as the Result failure object). */
    abstract fun h(result: Any?): Any?

    /** create */
    abstract fun d(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    final override fun invokeSuspend(result: Result<Any?>): Any? = h(result.getOrElse { h4.a_2.p(it) })
}
