/*
 * Resets one state holder when a button runs it: kind 12 writes an empty string and every other
 * kind writes false, so the holder's type must match the kind. It returns Unit, as Function0
 * requires.
 */
package app.comments;

/**
 * A text field's and a dialog's button actions on one state holder (CommentSectionLambda): kind 12
 * clears the text; the other kinds (9, 17, 18: the dismiss buttons) set the holder to false.
 */
public final class StateAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public StateAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 12) {
            this.state.setValue("");
        } else {
            this.state.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
