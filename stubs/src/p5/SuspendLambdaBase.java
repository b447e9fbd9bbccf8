package p5;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda made reachable from Kotlin (it is Kotlin-internal,
 * JVM-public): the base of p5.i_2.
 */
public abstract class SuspendLambdaBase extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) { super(arity, completion); }
    public SuspendLambdaBase(int arity) { super(arity); }
}
