/*
 * Replays one of three composables with a stored float size: kind 0 calls
 * ArenaComposables.showSkeleton, kind 1 calls Results.showResultsLoading, and every other kind
 * calls PremiumUiKtKt.renderCreatorLine. All three paths take the composer from the first invoke
 * argument and derive the changed value by setting bit 0 of changed before X.b_2.B.
 */
package app.tips;

import app.premium.ui.PremiumUiKtKt;
import app.results.Results;
import app.tournament.PremiumGame;
import kotlin.Unit;
import y5.Function2;

/**
 * The type of target depends on kind. 0 and 1 expect a androidx.compose.ui.Modifier, and any other value
 * expects a PremiumGame. A mismatch throws ClassCastException only when invoke runs, not at
 * construction.
 */
public final class FloatParamLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object target;
    /**
     * Passed as the float argument in every branch.
     */
    public final float size;
    public final int changed;
    public final int defaults;

    /**
     * This constructor accepts any kind. The float-first constructor always uses 1.
     */
    public FloatParamLambda(Object target, float size, int changed, int defaults, int kind) {
        this.kind = kind;
        this.target = target;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.target;
                X.o_2 composer = (X.o_2) first;
                ((Integer) second).intValue();
                int updatedChanged = X.b_2.B(this.changed | 1);
                // showSkeleton and showResultsLoading take size, the changed value, defaults and
                // the composer before the modifier, an order unlike renderCreatorLine's.
                ArenaComposables.showSkeleton(this.size, updatedChanged, this.defaults, composer, modifier);
                break;
            case 1:
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.target;
                X.o_2 composer2 = (X.o_2) first;
                ((Integer) second).intValue();
                int updatedChanged2 = X.b_2.B(this.changed | 1);
                Results.showResultsLoading(this.size, updatedChanged2, this.defaults, composer2, modifier2);
                break;
            default:
                PremiumGame premiumGame = (PremiumGame) this.target;
                X.o_2 composer3 = (X.o_2) first;
                ((Integer) second).intValue();
                int updatedChanged3 = X.b_2.B(this.changed | 1);
                // Here size follows the game, and the composer comes before the changed value and
                // defaults.
                PremiumUiKtKt.renderCreatorLine(premiumGame, this.size, composer3, updatedChanged3, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Equivalent to the five-argument constructor called with kind 1, but with the float and the
     * modifier moved to the front.
     */
    public FloatParamLambda(float size, androidx.compose.ui.Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.size = size;
        this.target = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
