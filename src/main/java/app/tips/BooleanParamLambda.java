/*
 * Captures the arguments of one ArenaComposables.ThumbsUpButton call so the call can be repeated
 * later as a two-argument function. invoke takes the composer from its first argument, derives a
 * new changed value, and passes the stored arguments on in their stored order.
 */
package app.tips;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import y5.Function2;

public final class BooleanParamLambda implements Function2 {

    public final boolean active;
    public final int count;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean secondary;
    public final int changed;
    public final int defaults;

    public BooleanParamLambda(boolean active, int count, boolean enabled, Function0 onClick, boolean secondary, int changed, int defaults) {
        this.active = active;
        this.count = count;
        this.enabled = enabled;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        X.o_2 composer = (X.o_2) first;
        ((Integer) second).intValue();
        // Bit 0 is forced on before X.b_2.B, so a changed of 4 goes in as 5, while defaults is
        // passed through as stored.
        int updatedChanged = X.b_2.B(this.changed | 1);
        ArenaComposables.ThumbsUpButton(this.active, this.count, this.enabled, this.onClick, this.secondary, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
