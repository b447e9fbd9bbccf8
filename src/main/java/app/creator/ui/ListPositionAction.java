package app.creator.ui;

import java.util.List;
import kotlin.Unit;

public final class ListPositionAction implements y5.a_2 {
    public final int kind;
    public final y5.e_2 action;
    public final List items;
    public final int position;

    public ListPositionAction(y5.e_2 action, List list, int i, int i2) {
        this.kind = i2;
        this.action = action;
        this.items = list;
        this.position = i;
    }

    /**
     * Boxes position and passes it with items to action. position is fixed at construction, and
     * both kinds do identical work.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    int i = this.position;
                    this.action.invoke(this.items, Integer.valueOf(i));
                    return Unit.INSTANCE;
                }
            default:
                {
                    int i = this.position;
                    this.action.invoke(this.items, Integer.valueOf(i));
                    return Unit.INSTANCE;
                }
        }
    }
}
