/*
 * Renders a single stored string in one of seven ways chosen by kind. Kinds 0, 1, 3 and 4 run the
 * same body, passing text to a1_2.b only when the composer's O check passes and calling R
 * otherwise. Kind 2 calls ArenaComposables.SectionTitle, kind 5 calls GameScreensKt.SectionTitle,
 * and any other kind calls TournamentComposables.drawCaption.
 */
package app.tips;

import T.a1_2;
import app.creator.ui.GameScreensKt;
import app.tournament.ui2.TournamentComposables;
import kotlin.Unit;
import y5.Function2;

public final class TextDisplayLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    /**
     * The only captured value; every branch passes it as the first argument.
     */
    public final String text;

    public TextDisplayLambda(int index, String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                {
                    X.o_2 composer = (X.o_2) first;
                    int changed = (Integer) second;
                    // With changed 2, changed & 1 is 0 and the second argument is false; with
                    // changed 3 they are 1 and true. composer.R runs whenever O returns false.
                    if (composer.O(changed & 1, (changed & 3) != 2)) {
                        // Every argument slot except text and the composer is fixed: nulls, zeros,
                        // false and the literal 131070.
                        a1_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    } else {
                        composer.R();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    X.o_2 composer2 = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer2.O(changed & 1, (changed & 3) != 2)) {
                        a1_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    } else {
                        composer2.R();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    X.o_2 composer3 = (X.o_2) first;
                    ((Integer) second).intValue();
                    // The title branches pass a fixed X.b_2.B(1) instead of the incoming Integer
                    // and skip the O check entirely.
                    ArenaComposables.SectionTitle(this.text, composer3, X.b_2.B(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    X.o_2 composer4 = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer4.O(changed & 1, (changed & 3) != 2)) {
                        a1_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                    } else {
                        composer4.R();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    X.o_2 composer5 = (X.o_2) first;
                    int changed = (Integer) second;
                    if (composer5.O(changed & 1, (changed & 3) != 2)) {
                        a1_2.b(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                    } else {
                        composer5.R();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    X.o_2 composer6 = (X.o_2) first;
                    ((Integer) second).intValue();
                    // Same shape as kind 2, but through GameScreensKt.
                    GameScreensKt.SectionTitle(this.text, composer6, X.b_2.B(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    X.o_2 composer7 = (X.o_2) first;
                    ((Integer) second).intValue();
                    // Any kind outside 0 to 5, including negative values, lands here.
                    TournamentComposables.drawCaption(this.text, composer7, X.b_2.B(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the three-argument constructor; only text and kind are stored.
     */
    public TextDisplayLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }
}
