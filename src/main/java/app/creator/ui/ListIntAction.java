/*
 * Callback object that takes an Integer index and calls the captured two-argument action with the
 * captured list and that index, returning Unit.INSTANCE.
 */
package app.creator.ui;

import java.util.List;
import kotlin.Unit;

public final class ListIntAction implements y5.c_2 {
    // Selects the lambda body; every branch does the same work
    public final int kind;
    public final y5.e_2 action;
    public final List items;

    public ListIntAction(int kind, List list, y5.e_2 action) {
        this.kind = kind;
        this.action = action;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer index = (Integer) obj;
        // Unboxing here makes a null argument fail with a NullPointerException before action runs;
        // a non-Integer argument fails at the cast.
        index.intValue();
        switch (this.kind) {
            case 0:
                this.action.invoke(this.items, index);
                break;
            case 1:
                this.action.invoke(this.items, index);
                break;
            case 2:
                this.action.invoke(this.items, index);
                break;
            default:
                this.action.invoke(this.items, index);
                break;
        }
        return Unit.INSTANCE;
    }
}
