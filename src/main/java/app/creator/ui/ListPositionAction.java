/*
 * No-argument callback that calls the captured two-argument action with the captured list and the
 * fixed position, boxed as an Integer, then returns Unit.INSTANCE.
 */
package app.creator.ui;

import java.util.List;
import kotlin.Unit;

public final class ListPositionAction implements y5.a_2 {
    public final int kind;
    public final y5.e_2 action;
    public final List items;
    public final int position;

    public ListPositionAction(y5.e_2 action, List list, int position, int kind) {
        this.kind = kind;
        this.action = action;
        this.items = list;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind does not change the result; the same list and
        // position are sent on every invocation.
        switch (this.kind) {
            case 0:
                {
                    int position = this.position;
                    this.action.invoke(this.items, Integer.valueOf(position));
                    return Unit.INSTANCE;
                }
            default:
                {
                    int position = this.position;
                    this.action.invoke(this.items, Integer.valueOf(position));
                    return Unit.INSTANCE;
                }
        }
    }
}
