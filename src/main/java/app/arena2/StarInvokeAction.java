/*
 * A no-argument action that always passes the string * to its Function1 and returns Unit.INSTANCE;
 * kind does not change the behaviour.
 */
package app.arena2;

import kotlin.Unit;

public final class StarInvokeAction implements y5.a_2 {

    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;

    public StarInvokeAction(kotlin.jvm.functions.Function1 valueAction, int i) {
        this.kind = i;
        this.callback = valueAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.callback.invoke("*");
                break;
            }
            default: {
                this.callback.invoke("*");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
