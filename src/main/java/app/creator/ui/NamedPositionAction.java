/*
 * Composable lambda object whose constructor fixes the branch: the String constructor renders
 * SectionTitle and the count constructor renders drawMoreChip. payload and number change meaning
 * with kind, holding either a title and flags or a click action and a count.
 */
package app.creator.ui;

import app.tournament.ui2.TournamentComposables;
import kotlin.Unit;

public final class NamedPositionAction implements y5.e_2 {
    public final int kind;
    public final Object payload;
    public final int number;

    public NamedPositionAction(String title, int changed) {
        this.kind = 0;
        this.payload = title;
        this.number = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    String title = (String) this.payload;
                    int changed = this.number;
                    // The captured flags get their low bit set before X.b_2.B, so 0 becomes 1.
                    GameScreensKt.SectionTitle(title, composer, X.b_2.B(changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    int count = this.number;
                    y5.a_2 onClick = (y5.a_2) this.payload;
                    int changed = X.b_2.B(1);
                    // Here number is a count argument, and the flags come from the constant 1.
                    TournamentComposables.drawMoreChip(count, onClick, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    public NamedPositionAction(int count, int i2, y5.a_2 onClick) {
        this.kind = 1;
        this.number = count;
        this.payload = onClick;
    }
}
