/*
 * Stores a game reference, two floats and a modifier, and replays
 * ArenaComposables.GradientBackground with them each time invoke receives a composer. startValue
 * and endValue are passed in that order as the second and third arguments.
 */
package app.tips;

import app.tournament.GameRef;
import kotlin.Unit;
import y5.Function2;

public final class FloatPairLambda implements Function2 {

    public final GameRef gameRef;
    public final float startValue;
    public final float endValue;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public FloatPairLambda(GameRef gameRef, float startValue, float endValue, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.gameRef = gameRef;
        this.startValue = startValue;
        this.endValue = endValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        X.o_2 composer = (X.o_2) first;
        ((Integer) second).intValue();
        // Bit 0 of changed is set before X.b_2.B, so 6 becomes 7; defaults goes through untouched.
        int updatedChanged = X.b_2.B(this.changed | 1);
        ArenaComposables.GradientBackground(this.gameRef, this.startValue, this.endValue, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
