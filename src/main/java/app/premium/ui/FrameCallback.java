/*
 * Carries a RewardManager and a c_2 and, when invoked with a composer, passes them to
 * PremiumUiKtKt.PremiumScreen or to TournamentComposablesKt.TournamentListSheetContent, depending
 * on the mode given at construction.
 */
package app.premium.ui;

import app.events.RewardManager;
import app.tournament.ui2.TournamentComposablesKt;

import X.o_2;

import kotlin.Unit;

import y5.Function2;
import y5.c_2;

public final class FrameCallback implements Function2 {
    public final int mode;
    public final RewardManager owner;
    public final c_2 callback;

    public FrameCallback(RewardManager owner, c_2 callback, int i, int mode) {
        // Any mode other than 0 selects the tournament sheet.
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                int masked = X.b_2.B(49);
                PremiumUiKtKt.PremiumScreen(owner, callback, composer, masked);
                break;
            default:
                int masked2 = X.b_2.B(1);
                TournamentComposablesKt.TournamentListSheetContent(owner, callback, composer, masked2);
                break;
        }
        return Unit.INSTANCE;
    }
}
