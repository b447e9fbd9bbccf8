/*
 * Composable lambda object that, when invoked with a composer, calls GameScreensKt.GameSection
 * with the captured reward manager, text, item list, flag and nested action, then returns
 * Unit.INSTANCE.
 */
package app.creator.ui;

import java.util.List;

import app.events.RewardManager;
import kotlin.Unit;

public final class ComposeRowAction implements y5.e_2 {
    // Selects the lambda body; every branch does the same work
    public final int kind;
    public final RewardManager rewardManager;
    public final String text;
    public final List items;
    public final boolean flag;
    public final y5.e_2 action;

    public ComposeRowAction(RewardManager rewardManager, String text, List items, boolean flag, y5.e_2 action, int i, int kind) {
        this.kind = kind;
        this.rewardManager = rewardManager;
        this.text = text;
        this.items = items;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // obj must be an X.o_2 composer and obj2 an Integer; the Integer is unboxed,
                    // but its value plays no part in the call.
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    // The flags passed to GameSection come from the constant 1 on every call, not
                    // from obj2.
                    int changed = X.b_2.B(1);
                    GameScreensKt.GameSection(this.rewardManager, this.text, this.items, this.flag, this.action, composer, changed);
                    break;
                }
            default:
                {
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = X.b_2.B(1);
                    GameScreensKt.GameSection(this.rewardManager, this.text, this.items, this.flag, this.action, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
