package gestures;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for ForEachGestureKt: awaitEachGesture runs the block with the scope wrapped as a C0.O. */
public final class GestureLoops {
    private GestureLoops() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitEachGesture(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope,
                (Function2) (receiver, cont) -> block.invoke(new C0.O((AwaitPointerEventScope) receiver), cont), continuation);
    }
}
