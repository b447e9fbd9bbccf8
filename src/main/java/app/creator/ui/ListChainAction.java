/*
 * Composable lambda object that, when invoked with a composer, calls
 * GameScreensKt.SavedGamesContent with its captured list, two actions and select callback, then
 * returns Unit.INSTANCE.
 */
package app.creator.ui;

import java.util.List;
import kotlin.Unit;

public final class ListChainAction implements y5.e_2 {
    public final int kind;
    public final List items;
    public final y5.a_2 firstAction;
    public final y5.c_2 onSelect;
    public final y5.a_2 secondAction;

    public ListChainAction(List list, y5.a_2 firstAction, y5.c_2 onSelect, y5.a_2 secondAction, int i, int kind) {
        this.kind = kind;
        this.items = list;
        this.firstAction = firstAction;
        this.onSelect = onSelect;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        X.o_2 composer = (X.o_2) obj;
        ((Integer) obj2).intValue();
        // Both branches are identical, so kind has no effect on the call; the flags always come
        // from the constant 1, and obj2 is only unboxed.
        switch (this.kind) {
            case 0:
                GameScreensKt.SavedGamesContent(this.items, this.firstAction, this.onSelect, this.secondAction, composer, X.b_2.B(1));
                return Unit.INSTANCE;
            default:
                GameScreensKt.SavedGamesContent(this.items, this.firstAction, this.onSelect, this.secondAction, composer, X.b_2.B(1));
                return Unit.INSTANCE;
        }
    }
}
