/*
 * Stores a RewardManager, a game id, an action and a c_2 listener and, when invoked with a
 * composer, forwards all four to PremiumContentKt.PremiumContent. Either value of mode leads to
 * the same call with the same arguments and the same flags from X.b_2.B(1). The return value is
 * always Unit.
 */
package app.premium.ui;

import app.events.RewardManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import y5.Function2;
import y5.c_2;

public final class ScreenCallback implements Function2 {
    public final int mode;
    public final RewardManager owner;
    public final String gameId;
    public final Function0 action;
    public final c_2 listener;

    public ScreenCallback(RewardManager owner, String gameId, Function0 action, c_2 listener, int i, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.gameId = gameId;
        this.action = action;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    X.o_2 composer = (X.o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = X.b_2.B(1);
                    PremiumContentKt.PremiumContent(owner, gameId, action, listener, composer, changed);
                    break;
                }
            default: {
                X.o_2 composer = (X.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = X.b_2.B(1);
                PremiumContentKt.PremiumContent(owner, gameId, action, listener, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
