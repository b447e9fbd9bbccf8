/*
 * Composable lambda object that, on each invocation with a composer, renders one of two screens
 * from the same captured reward manager, content lambda and two actions, then returns
 * Unit.INSTANCE.
 */
package app.creator.ui;

import app.events.RewardManager;
import kotlin.Unit;

/**
 * kind 0 renders accountPage with X.b_2.B(49). Any other kind renders HomeScreenContent with
 * X.b_2.B(433). Both pass the same four fields in the same order.
 */
public final class ConfirmDialogAction implements y5.e_2 {
    public final int kind;
    public final RewardManager rewardManager;
    public final y5.e_2 content;
    public final y5.a_2 firstAction;
    public final y5.a_2 secondAction;

    public ConfirmDialogAction(RewardManager rewardManager, y5.e_2 content, y5.a_2 firstAction, y5.a_2 secondAction, int i, int kind) {
        // kind is fixed at construction, so a given instance always renders the same screen with
        // the same four values.
        this.kind = kind;
        this.rewardManager = rewardManager;
        this.content = content;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // obj must be the composer and obj2 an Integer, which is unboxed and otherwise
                    // ignored, so only the fixed constants feed X.b_2.B.
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = X.b_2.B(49);
                    GameScreensKt.accountPage(this.rewardManager, this.content, this.firstAction, this.secondAction, composer, changed);
                    break;
                }
            default:
                {
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = X.b_2.B(433);
                    GameScreensKt.HomeScreenContent(this.rewardManager, this.content, this.firstAction, this.secondAction, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
