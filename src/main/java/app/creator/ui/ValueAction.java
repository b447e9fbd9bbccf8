package app.creator.ui;

import kotlin.Unit;

public final class ValueAction implements y5.a_2 {
    public final y5.c_2 callback;
    public final int value;

    public ValueAction(y5.c_2 callback, int i) {
        this.callback = callback;
        this.value = i;
    }

    /**
     * Boxes value with Integer.valueOf and passes it to callback.
     */
    @Override
    public final Object invoke() {
        int i = this.value;
        this.callback.invoke(Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
