/*
 * Replays FeedScreenKt.updateBanner with the captured RewardManager and Modifier when invoked with
 * a composer and an Integer. All three kinds make the same call, so kind only tells instances
 * apart.
 */
package app.arena2;

import app.events.RewardManager;
import kotlin.Unit;

public final class ScreenInvokeLambda implements y5.e_2 {

    public final int kind;
    public final RewardManager owner;
    public final androidx.compose.ui.Modifier state;

    /**
     * kind comes from the last int, i2; the int before it is not stored.
     */
    public ScreenInvokeLambda(RewardManager repository, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.owner = repository;
        this.state = modifier;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        switch (this.kind) {
            case 0 :
                // The Integer is unboxed only so that a wrong type fails the cast; its value is
                // not used.
                final X.o_2 composer = (X.o_2)a;
                ((Integer)b).intValue();
                FeedScreenKt.updateBanner(this.owner, this.state, composer, X.b_2.B(1));
                break;
            case 1 :
                final X.o_2 composer2 = (X.o_2)a;
                ((Integer)b).intValue();
                FeedScreenKt.updateBanner(this.owner, this.state, composer2, X.b_2.B(1));
                break;
            default :
                final X.o_2 composer3 = (X.o_2)a;
                ((Integer)b).intValue();
                FeedScreenKt.updateBanner(this.owner, this.state, composer3, X.b_2.B(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
