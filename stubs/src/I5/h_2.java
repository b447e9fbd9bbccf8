package I5;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stand-in for kotlinx.coroutines' CancellableContinuationImpl under its short name, forwarding to
 * it: s() = initCancellability, g(value) = resume, v(handler) = invokeOnCancellation, r() = getResult,
 * t(cause) = cancel.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class h_2 extends CancellableContinuationImpl<Object> {
    public h_2(int resumeMode, Continuation delegate) { super(delegate, resumeMode); }

    public void s() { initCancellability(); }
    public void g(Object value) { resumeWith(value); }
    public void v(Function1 handler) { invokeOnCancellation(handler); }
    public Object r() { return getResult(); }
    public boolean t(Throwable cause) { return cancel(cause); }
}
