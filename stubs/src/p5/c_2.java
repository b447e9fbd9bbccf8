package p5;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (Kotlin-internal, JVM-public): the
 * files' continuation classes extend it and override h(result) = invokeSuspend(result).
 */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation<Object> completion) { super(completion); }
    public c_2(Continuation<Object> completion, kotlin.coroutines.CoroutineContext context) { super(completion, context); }

    /** invokeSuspend */
    public abstract Object h(Object result);

    @Override protected final Object invokeSuspend(Object result) { return h(result); }
}
