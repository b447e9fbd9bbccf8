/*
 * Keeps the inputs of one ArenaComposables.ScoreLabel call and replays them on invoke, taking the
 * composer from the first argument.
 */
package app.tips;

import kotlin.Unit;
import y5.Function2;

public final class IntParamLambda implements Function2 {

    public final int value;
    public final int score;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public IntParamLambda(int value, int score, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.value = value;
        this.score = score;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        X.o_2 composer = (X.o_2) first;
        ((Integer) second).intValue();
        // Bit 0 of changed is set before X.b_2.B, so a changed of 0 arrives as 1.
        int updatedChanged = X.b_2.B(this.changed | 1);
        ArenaComposables.ScoreLabel(this.value, this.score, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
