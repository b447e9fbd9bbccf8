package C0;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for AwaitPointerEventScope as a gesture block sees it (gestures.GestureLoops hands it in):
 * wraps the real scope. e() = viewConfiguration, b(pass, continuation) = awaitPointerEvent, giving
 * the event as a C0.o_2 both when it returns at once and when it resumes the continuation.
 */
public final class O {
    public final AwaitPointerEventScope real;

    public O(AwaitPointerEventScope real) { this.real = real; }

    /** viewConfiguration */
    public Config e() { return new Config(real); }

    /**
     * awaitPointerEvent(pass). The continuation is typed Object since Kotlin reads a Java method
     * whose last parameter is a Continuation as a suspend function.
     */
    @SuppressWarnings("unchecked")
    public Object b(PointerEventPass pass, Object continuation) {
        return Wrapping.wrap(real.awaitPointerEvent(pass, new Wrapping((Continuation<Object>) continuation)));
    }

    /** The view configuration: f() = touchSlop. */
    public static final class Config {
        private final AwaitPointerEventScope scope;

        Config(AwaitPointerEventScope scope) { this.scope = scope; }

        /**
         * Only touchSlop is exposed; the real ViewConfiguration's other values have no accessor
         * here.
         */
        public float f() { return scope.getViewConfiguration().getTouchSlop(); }
    }

    /**
     * The continuation handed to a real suspending pointer call: resumes [target] with the event or
     * change wrapped as C0.o_2 / C0.w_2 (a failure passes unchanged).
     */
    public static final class Wrapping implements Continuation<Object> {
        private final Continuation<Object> target;

        public Wrapping(Continuation<Object> target) { this.target = target; }

        @Override public CoroutineContext getContext() { return target.getContext(); }

        @Override public void resumeWith(Object result) { target.resumeWith(wrap(result)); }

        /** A PointerEvent or PointerInputChange as its stand-in; anything else (the suspended marker) as is. */
        public static Object wrap(Object value) {
            if (value instanceof PointerEvent) return new o_2((PointerEvent) value);
            if (value instanceof PointerInputChange) return new w_2((PointerInputChange) value);
            return value;
        }
    }
}
