/*
 * Holds the arguments for one ArenaComposables.UnderReviewBadge call and replays them when invoked
 * with a composer as the first argument.
 */
package app.tips;

import kotlin.Unit;
import y5.Function2;

public final class ComposeCallLambda implements Function2 {

    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    public ComposeCallLambda(androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        X.o_2 composer = (X.o_2) first;
        ((Integer) second).intValue();
        // Bit 0 of changed is set before X.b_2.B, so 0 becomes 1.
        int updatedChanged = X.b_2.B(this.changed | 1);
        ArenaComposables.UnderReviewBadge(this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
