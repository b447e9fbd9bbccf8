/*
 * Installs a pointer-input handler that runs a block for every gesture, with each block sharing
 * one MutableState. Id 0 uses CoroutineSettleCheck and any other id uses GestureStateBlock, so the
 * id decides how each gesture affects the state.
 */
package app.comments;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.premium.ui.GestureStateBlock;

public final class PointerHandler implements PointerInputEventHandler {
    public final int $id;
    public final androidx.compose.runtime.MutableState $onSelectPost$delegate;

    public PointerHandler(androidx.compose.runtime.MutableState stateHolder, int id) {
        this.$id = id;
        this.$onSelectPost$delegate = stateHolder;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerScope, kotlin.coroutines.Continuation continuation) {
        switch (this.$id) {
            case 0:
                Object objB = gestures.GestureLoops.awaitEachGesture(pointerScope, new CoroutineSettleCheck(this.$onSelectPost$delegate, null), continuation);
                // When awaitEachGesture suspends, the suspension marker is returned as is so the
                // caller resumes later; otherwise the result is Unit.
                return objB == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objB : kotlin.Unit.INSTANCE;
            default:
                Object objB2 = gestures.GestureLoops.awaitEachGesture(pointerScope, new GestureStateBlock(this.$onSelectPost$delegate, null, 0), continuation);
                return objB2 == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objB2 : kotlin.Unit.INSTANCE;
        }
    }
}
