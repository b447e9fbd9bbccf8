package p5;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (Kotlin-internal, JVM-public): the files'
 * suspend lambdas extend it and override h(result) = invokeSuspend, d(value, completion) = create and,
 * for three-argument lambdas, a(p1, p2, p3) = invoke.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) { super(arity, completion); }
    public i_2(int arity) { super(arity); }

    /** invokeSuspend */
    public abstract Object h(Object result);

    @Override protected final Object invokeSuspend(Object result) { return h(result); }

    /** create */
    public Continuation<Object> d(Object value, Continuation<Object> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) d(value, (Continuation) completion);
    }

    /** invoke of a three-argument lambda */
    public Object a(Object p1, Object p2, Object p3) {
        throw new UnsupportedOperationException("invoke(p1, p2, p3) has not been overridden");
    }

    public Object invoke(Object p1, Object p2, Object p3) { return a(p1, p2, p3); }
}
