package p5;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.RestrictedSuspendLambda made reachable from Kotlin (it is
 * Kotlin-internal, JVM-public): the base of p5.h_2.
 */
public abstract class RestrictedLambdaBase extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
    public RestrictedLambdaBase(int arity, Continuation<Object> completion) { super(arity, completion); }
}
