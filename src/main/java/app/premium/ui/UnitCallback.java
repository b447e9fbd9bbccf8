package app.premium.ui;

import app.tournament.PremiumGame;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import X.o_2;

import y5.Function2;

public final class UnitCallback implements Function2 {
    public final PremiumGame unit;
    public final long time;
    public final Modifier label;

    public UnitCallback(PremiumGame unit, long time, Modifier label, int i) {
        this.unit = unit;
        this.time = time;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        PremiumGame game = this.unit;
        long timeValue = this.time;
        Modifier labelValue = this.label;
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = X.b_2.B(433);
        PremiumUiKtKt.CoverImage(game, timeValue, labelValue, composer, changed);
        return Unit.INSTANCE;
    }
}
