/*
 * No-argument callback that boxes the captured int, passes it to the captured one-argument
 * callback, then returns Unit.INSTANCE on every invocation.
 */
package app.creator.ui;

import kotlin.Unit;

public final class ValueAction implements y5.a_2 {
    public final y5.c_2 callback;
    public final int value;

    public ValueAction(y5.c_2 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        this.callback.invoke(Integer.valueOf(value));
        return Unit.INSTANCE;
    }
}
