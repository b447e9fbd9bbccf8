/*
 * Composable lambda object that, when invoked with a composer, calls GameScreensKt.GameGrid with
 * its captured reward manager, list, select callback, position, flag and nested action, then
 * returns Unit.INSTANCE.
 */
package app.creator.ui;

import java.util.List;

import app.events.RewardManager;
import kotlin.Unit;

public final class ListFlagAction implements y5.e_2 {
    public final RewardManager rewardManager;
    public final List items;
    public final y5.c_2 onSelect;
    public final int position;
    public final boolean flag;
    public final y5.e_2 action;
    public final int changed;
    public final int defaults;

    public ListFlagAction(RewardManager rewardManager, List list, y5.c_2 onSelect, int position, boolean z, y5.e_2 action, int changed, int defaults) {
        this.rewardManager = rewardManager;
        this.items = list;
        this.onSelect = onSelect;
        this.position = position;
        this.flag = z;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the composer and obj2 an Integer, which is unboxed but not used.
        X.o_2 composer = (X.o_2) obj;
        ((Integer) obj2).intValue();
        // The captured changed value has its low bit set before X.b_2.B, so 6 becomes 7; defaults
        // is passed through unchanged.
        int changedFlags = X.b_2.B(this.changed | 1);
        GameScreensKt.GameGrid(this.rewardManager, this.items, this.onSelect, this.position, this.flag, this.action, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
