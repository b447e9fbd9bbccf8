// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda: the files' suspend lambdas (Java and
// Kotlin) extend it and override h(result) = invokeSuspend, d(value, completion) = create and, for
// three-argument lambdas, a(p1, p2, p3) = invoke. Kotlin, since Kotlin reads a Java method whose
// last parameter is a Continuation as a suspend function.
package p5

import kotlin.coroutines.Continuation

abstract class i_2 : SuspendLambdaBase {
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion)
    constructor(arity: Int) : super(arity)

    /** invokeSuspend, with the raw result (a failure as the Result failure object). */
    abstract fun h(result: Any?): Any?

    /** create */
    open fun d(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invoke of a three-argument lambda */
    open fun a(p1: Any?, p2: Any?, p3: Any?): Any? =
        throw UnsupportedOperationException("invoke(p1, p2, p3) has not been overridden")

    open fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = a(p1, p2, p3)

    final override fun invokeSuspend(result: Result<Any?>): Any? = h(result.getOrElse { h4.a_2.p(it) })

    @Suppress("UNCHECKED_CAST")
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        d(value, completion as Continuation<Any?>) as Continuation<Unit>
}
