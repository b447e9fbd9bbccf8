package w;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.coroutines.Continuation;

/** Stand-in for the tap-gesture helpers: b = awaitFirstDown on a C0.O scope, giving the down as a C0.w_2. */
public final class E0_2 {
    private E0_2() {}

    /** awaitFirstDown(requireUnconsumed, pass); the continuation is typed Object as in C0.O.b. */
    @SuppressWarnings("unchecked")
    public static Object b(C0.O scope, boolean requireUnconsumed, PointerEventPass pass, Object continuation) {
        return C0.O.Wrapping.wrap(TapGestureDetectorKt.awaitFirstDown(scope.real, requireUnconsumed, pass,
                new C0.O.Wrapping((Continuation<Object>) continuation)));
    }
}
