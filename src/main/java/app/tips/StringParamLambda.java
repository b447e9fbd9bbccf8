/*
 * Stores the three strings and the modifier for one ArenaComposables.TipItem call and replays
 * them, in the same order, whenever invoke is given a composer.
 */
package app.tips;

import kotlin.Unit;
import y5.Function2;

public final class StringParamLambda implements Function2 {

    public final String title;
    public final String style;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public StringParamLambda(String title, String style, String text, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.style = style;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        X.o_2 composer = (X.o_2) first;
        ((Integer) second).intValue();
        // changed with bit 0 set is passed through X.b_2.B, so a changed of 8 goes in as 9.
        int updatedChanged = X.b_2.B(this.changed | 1);
        ArenaComposables.TipItem(this.title, this.style, this.text, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
