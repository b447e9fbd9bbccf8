package app.creator.ui;

import kotlin.Unit;

/**
 * Boxes value into an Integer, passes it to callback and returns Unit.INSTANCE. Both switch branches do
 * this for any kind.
 */
public final class IntCallbackAction implements y5.a_2 {
    // Selects the lambda body; every branch does the same work
    public final int kind;
    public final y5.c_2 callback;
    public final int value;

    public IntCallbackAction(y5.c_2 callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override // y5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Integer value = this.value;
                    this.callback.invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer value = this.value;
                    this.callback.invoke(value);
                    return Unit.INSTANCE;
                }
        }
    }
}
